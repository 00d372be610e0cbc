/*
 * Carries a numeric code with optional decision text, exportable as a map.
 */
package vng.com.vn.trueid.models

data class Decision (
    var code: Int,

    var decision: String = "")  {

    fun toMap(): Map<String, Any?> {
        return mapOf(
            "code" to code,
            "decision" to decision
        )
    }

}
