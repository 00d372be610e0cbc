/*
 * Returns the PropertiesBuilder method label for a log message, chosen by mode.
 */
package app.attribute

import app.properties.PropertiesBuilder

class PropertiesBuilderLogger(
    val builder: PropertiesBuilder,
    val mode: Int
) : () -> Any? {

    /**
     * Mode 0 gives the putAttrDate label, 1 gives putAttrLocation and any other mode gives
     * putAttrObject. Each label ends in a space.
     */
    override fun invoke(): Any? {
        var result: String
        when (this.mode) {
            0 -> {
                result = "Core_PropertiesBuilder putAttrDate() "
            }
            1 -> {
                result = "Core_PropertiesBuilder putAttrLocation() "
            }
            else -> {
                result = "Core_PropertiesBuilder putAttrObject() "
            }
        }
        return result
    }
}
