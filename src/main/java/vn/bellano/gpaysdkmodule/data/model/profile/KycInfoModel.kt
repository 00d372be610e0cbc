/*
 * Holds identity-verification details read from JSON by Gson, plus display getters for its three
 * dates. Because every constructor parameter has a default, Kotlin emits a no-argument
 * constructor, so keys missing from the JSON stay empty strings. The display properties have no
 * backing field and are recomputed from the raw value on every read, so changing idExpireDate is
 * reflected in idExpireDateDisplay at once.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.sentry.hints.i_2

@Keep
data class KycInfoModel(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("birthDay")
    val birthDay: String = "",
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("idIssueDate")
    val idIssueDate: String = "",
    @SerializedName("idIssuePlace")
    val idIssuePlace: String = "",
    @SerializedName("idNumber")
    val idNumber: String = "",
    @SerializedName("idType")
    var idType: String = "",
    @SerializedName("nationality")
    var nationality: String = "",
    @SerializedName("idExpireDate")
    var idExpireDate: String = ""
) {
    // Dates are reformatted from "yyyy-MM-dd" to "dd/MM/yyyy" for display
    val birthDayDisplay: String
        get() = i_2.B(
            birthDay,
            "yyyy-MM-dd",
            "dd/MM/yyyy"
        )

    val idExpireDateDisplay: String
        get() = i_2.B(
            idExpireDate,
            "yyyy-MM-dd",
            "dd/MM/yyyy"
        )

    val idIssueDateDisplay: String
        get() = i_2.B(
            idIssueDate,
            "yyyy-MM-dd",
            "dd/MM/yyyy"
        )
}
