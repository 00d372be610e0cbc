/*
 * Holds the identity-document fields for one person and flattens them into a string-keyed map,
 * with each ResultValue location field nested as its own code and value map.
 */
package vng.com.vn.trueid.models

data class Person(
    val idNumber: String = "",
    val idType: Int = 0,
    val gender: String = "",
    val dob: String = "",
    val fullname: String = "",
    val address: String = "",
    val doi: String = "",
    val givenPlace: String = "",
    val origin: String = "",
    val dueDate: String = "",
    val idOriginWard: ResultValue,
    val idOriginDistrict: ResultValue,
    val idOriginProvince: ResultValue,
    val idAddressProvince: ResultValue,
    val idAddressDistrict: ResultValue,
    val idAddressWard: ResultValue,
    val qrText: String = ""
) {
    /**
     * Keys repeat the property names verbatim, and each location entry comes from
     * ResultValue.toMap, giving a code and value pair.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "idNumber" to idNumber,
            "idType" to idType,
            "gender" to gender,
            "dob" to dob,
            "fullname" to fullname,
            "address" to address,
            "doi" to doi,
            "givenPlace" to givenPlace,
            "origin" to origin,
            "dueDate" to dueDate,
            "idOriginWard" to idOriginWard.toMap(),
            "idOriginDistrict" to idOriginDistrict.toMap(),
            "idOriginProvince" to idOriginProvince.toMap(),
            "idAddressProvince" to idAddressProvince.toMap(),
            "idAddressDistrict" to idAddressDistrict.toMap(),
            "idAddressWard" to idAddressWard.toMap(),
            "qrText" to qrText,
        )
    }
}
