/*
 * The project's own config under this name (not CameraX): the values set for each option.
 */
package androidx.camera.core.impl

import camera.ConfigValue

class E_2 {
    @JvmField val values: MutableMap<ConfigValue, Any?> = LinkedHashMap()
}
