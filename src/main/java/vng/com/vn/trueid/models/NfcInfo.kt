/*
 * Holds card holder fields as strings, each defaulting to empty, and exposes them as a map keyed
 * by property name.
 */
package vng.com.vn.trueid.models

/**
 * As a data class, two instances with equal field values compare equal, and copy() can replace
 * single fields.
 */
data class NfcInfo(
    val mrz: String = "",
    val cardNumber: String = "",
    val dateOfBirth: String = "",
    val issueDate: String = "",
    val previousNumber: String = "",
    val name: String = "",
    val sex: String = "",
    val nationality: String = "",
    val nation: String = "",
    val religion: String = "",
    val hometown: String = "",
    val address: String = "",
    val character: String = "",
    val expiredDate: String = "",
    val fatherName: String = "",
    val motherName: String = "",
    val partnerName: String = "",
    val faceImage: String? = ""
){
    /**
     * Keys match the property names; mrz is the only field left out of the map, and faceImage may
     * be null while every other value is a non-null string.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "cardNumber" to cardNumber,
            "dateOfBirth" to dateOfBirth,
            "issueDate" to issueDate,
            "previousNumber" to previousNumber,
            "name" to name,
            "sex" to sex,
            "nationality" to nationality,
            "nation" to nation,
            "religion" to religion,
            "hometown" to hometown,
            "address" to address,
            "character" to character,
            "expiredDate" to expiredDate,
            "fatherName" to fatherName,
            "motherName" to motherName,
            "partnerName" to partnerName,
            "faceImage" to faceImage
        )
    }
}
