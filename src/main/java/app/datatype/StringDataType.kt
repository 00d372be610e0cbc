/*
 * Holds a string and a case flag, turned into a match pattern by toPattern.
 */
package app.datatype

import util.toPattern

data class StringDataType(val value: String, val isCaseSensitive: Boolean) {
    fun toMatchPattern(): String {
        return value.toPattern(isCaseSensitive)
    }
}
