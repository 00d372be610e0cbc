/*
 * Each check wraps its leaf filters in a group with the given "and"/"or" operator, parses it and
 * evaluates it against one fixed user with InAppParser.evaluateFilters. The filter's JSON text
 * serves as the assertion message, so a failure shows exactly which filter went wrong.
 */
package app.inapp2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job: the attribute filters of a campaign (InAppParser.evaluateFilters): string, number and bool operators, and/or groups.
@RunWith(RobolectricTestRunner::class)
class InAppFilterTest {
    /**
     * The user's age is 30, which the numeric cases below sit around; cards is an array of objects
     * for the group case.
     */
    private val user = """{"city":"Hanoi","age":30,"vip":true,"cards":[{"bank":"VCB"},{"bank":"ACB"}]}"""
    /**
     * value is inserted as raw JSON, so strings need their own quotes. extra adds fields such as
     * negate, case_sensitive or value1.
     */
    private fun leaf(name: String, type: String, op: String, value: String, extra: String = "") =
        """{"name":"$name","data_type":"$type","operator":"$op","value":$value$extra}"""
    private fun check(expected: Boolean, operator: String, vararg filters: String) {
        val filter = """{"filter_operator":"$operator","filters":[${filters.joinToString(",")}]}"""
        assertEquals(filter, expected, InAppParser(0).evaluateFilters(Json.parseToJsonElement(filter).jsonObject, Json.parseToJsonElement(user).jsonObject))
    }

    @Test
    fun operatorsAndGroupsDecideWhetherTheUserMatches() {
        // "hanoi" matches "Hanoi", so "in" ignores case unless case_sensitive is set, as the next
        // line checks.
        check(true, "and", leaf("city", "string", "in", """["hanoi","Hue"]"""), leaf("city", "string", "starts_with", "\"Ha\""))
        check(false, "and", leaf("city", "string", "in", "\"hanoi\"", ""","case_sensitive":true"""))
        check(true, "and", leaf("city", "string", "contains", "\"Saigon\"", ""","negate":true"""))
        // 30 lies between 18 and value1 40, and 30 > 29 holds.
        check(true, "and", leaf("age", "double", "between", "18", ""","value1":40"""), leaf("age", "integer", "greater_than", "29"))
        // less_than is strict, so 30 < 30 is false.
        check(false, "and", leaf("age", "double", "less_than", "30"))
        check(true, "and", leaf("vip", "boolean", "in", "true"))
        check(false, "and", leaf("vip", "boolean", "in", "false"), leaf("city", "string", "in", "\"Hanoi\""))
        check(true, "or", leaf("vip", "boolean", "in", "false"), leaf("city", "string", "in", "\"Hanoi\""))
        // A missing attribute fails "in"; a negated "exists" holds; a negated "contains" still
        // fails.
        check(false, "and", leaf("country", "string", "in", "\"VN\""))
        check(true, "and", leaf("country", "string", "exists", "null", ""","negate":true"""))
        check(false, "and", leaf("country", "string", "contains", "\"VN\"", ""","negate":true"""))
        // A group over an array attribute holds when one element matches; nested under "and".
        check(true, "and", """{"filter_operator":"and","data_type":"array","name":"cards","filters":[${leaf("bank", "string", "in", "\"ACB\"")}]}""")
        check(false, "and", """{"filter_operator":"and","data_type":"array","name":"cards","filters":[${leaf("bank", "string", "in", "\"TCB\"")}]}""")
        // An empty "and" group holds, while a leaf with only a data_type fails.
        check(true, "and")
        check(false, "and", """{"data_type":"string"}""")
    }
}
