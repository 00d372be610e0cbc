/*
 * Holds the outcome of one named check and flattens it to a string-keyed map, sending type as its
 * enum ordinal.
 */
package vng.com.vn.trueid.models

data class CheckingRecord(
    val name: String,
    val message: String,
    val type: DetectionType,
    val status: Boolean
) {

    fun toMap(): Map<String, Any?> {
        return mapOf(
            "name" to name,
            "message" to message,
            "type" to type.ordinal,
            "status" to status
        )
    }
}
