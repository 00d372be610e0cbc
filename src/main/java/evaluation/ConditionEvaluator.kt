/*
 * Judges one filters.FilterCondition against a user's attributes: the attribute named by the
 * condition is compared with the condition's value(s) by its operator, then negated if asked.
 * A missing attribute satisfies only "exists" with negate.
 */
package evaluation

import filters.FilterCondition
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

class ConditionEvaluator(private val condition: FilterCondition) {

    /**
     * An array attribute is tested element by element and passes if any element matches. For
     * example, the attribute ["a","b"] with operator "in" and value "b" gives true, and false when
     * negated.
     */
    fun evaluate(attributes: JsonObject): Boolean {
        val attribute = attributes[condition.name]
        val result = if (condition.operator == "exists") {
            attribute != null && attribute !is JsonNull
        } else if (attribute == null || attribute is JsonNull) {
            // A missing or JSON-null attribute returns false here before negate is applied, so a
            // negated non-exists condition on a missing attribute is still false.
            return false
        } else {
            val values = if (attribute is JsonArray) attribute.map { it } else listOf(attribute)
            values.any { matches(it) }
        }
        return if (condition.negate) !result else result
    }

    /**
     * Turns the condition's value into a list of strings: null or JSON null gives an empty list,
     * and an array gives the text of each element.
     */
    private fun texts(element: JsonElement?): List<String> = when (element) {
        null, is JsonNull -> emptyList()
        is JsonArray -> element.map { it.jsonPrimitive.content }
        else -> listOf(element.jsonPrimitive.content)
    }

    private fun matches(element: JsonElement): Boolean {
        // Objects and nested arrays inside the attribute never match.
        if (element !is JsonPrimitive) return false
        val expected = texts(condition.value)
        // Numeric types compare as doubles, and expected values that fail to parse are dropped.
        // For example, value ["10","x"] with "greater_than" and an actual "12" gives numbers
        // [10.0], and 12 > 10 is true.
        if (condition.dataType == "double" || condition.dataType == "integer" || condition.dataType == "datetime") {
            val actual = element.content.toDoubleOrNull() ?: return false
            val numbers = expected.mapNotNull { it.toDoubleOrNull() }
            val first = numbers.firstOrNull() ?: return false
            return when (condition.operator) {
                "in" -> numbers.any { it == actual }
                "equal_to", "on" -> actual == first
                "greater_than", "after" -> actual > first
                "less_than", "before" -> actual < first
                "between" -> {
                    // The range is inclusive, from the first value to the first number of value1.
                    // Value 5 and value1 10 match an actual 10, but if value1 is below value the
                    // range is empty.
                    val second = texts(condition.value1).firstOrNull()?.toDoubleOrNull() ?: return false
                    actual in first..second
                }
                else -> false
            }
        }
        // String operators compare ignoring case unless case_sensitive was set. "empty" looks only
        // at the attribute's text and ignores the expected values.
        val ignoreCase = !condition.caseSensitive
        val actual = element.content
        return when (condition.operator) {
            "in", "equal_to" -> expected.any { it.equals(actual, ignoreCase) }
            "contains", "contains_in_the_following" -> expected.any { actual.contains(it, ignoreCase) }
            "starts_with", "starts_with_in_the_following" -> expected.any { actual.startsWith(it, ignoreCase) }
            "ends_with", "ends_with_in_the_following" -> expected.any { actual.endsWith(it, ignoreCase) }
            "empty" -> actual.isEmpty()
            else -> false
        }
    }
}
