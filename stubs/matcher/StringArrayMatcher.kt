/*
 * Stands in for the marketing SDK's string-list matcher (not served): whether a value is one of the given
 * strings.
 */
package matcher

class StringArrayMatcher(val values: Array<String>) {
    fun matches(value: String?): Boolean = value != null && value in values
}
