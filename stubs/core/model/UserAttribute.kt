/*
 * Stands in for the marketing SDK's user attribute (not served): a name and its value; copyWithValue
 * gives the same attribute with another value.
 */
package core.model

data class UserAttribute(val name: String, val value: Any) {
    companion object {
        @JvmStatic
        fun copyWithValue(attribute: UserAttribute, value: Any): UserAttribute = attribute.copy(value = value)
    }
}
