/*
 * Holds identity profile fields mapped by Gson from matching JSON keys. Every field is a string
 * with an empty default, so no parsing or validation happens here. Serializable lets Java
 * serialization write the whole object.
 */
package vn.bellano.gpaysdkmodule.data.model.kyc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class KycUpdateProfileModel : Serializable {
    @SerializedName("fullName")
    var fullName: String = ""

    /**
     * Kept as a raw string, so any date format arrives unchanged from the JSON.
     */
    @SerializedName("birthDay")
    var birthDay: String = ""

    @SerializedName("idNumber")
    var idNumber: String = ""

    @SerializedName("idIssuePlace")
    var idIssuePlace: String = ""

    @SerializedName("idIssueDate")
    var idIssueDate: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("gender")
    var gender: String = ""

    @SerializedName("idType")
    var idType: String = ""

    @SerializedName("nationality")
    var nationality: String = ""
}
