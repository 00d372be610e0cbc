/*
 * Serializable module name and version with a nested flag, stored under a fixed serial name.
 */
package core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.internal.model.ModuleInfo")
data class ModuleInfo(
    val name: String,
    val version: String,
    val isNestedModule: Boolean,
) {
    /**
     * Two-argument form for the common case, where the module is not nested.
     */
    constructor(name: String, version: String) : this(name, version, false)
}
