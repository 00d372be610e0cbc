/*
 * Pairs a code with its value and exposes both as a map.
 */
package vng.com.vn.trueid.models

data class ResultValue(val code: String="", val value: String = "") {
    fun toMap(): Map<String, Any> {
        return mapOf("code" to code, "value" to value)
    }
}
