/*
 * A config option as the merged config code names it: the option's id, the key its value is kept
 * under in a config (androidx.camera.core.impl.E_2).
 */
package camera

data class ConfigValue(val id: String)
