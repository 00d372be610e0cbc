/*
 * Gson-mapped phone search result with wallet id, full name and user id, each defaulting to an
 * empty string.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ResponseSearchPhoneModel {
    @SerializedName("walletId")
    var walletId: String = ""

    @SerializedName("fullName")
    var fullName: String = ""

    @SerializedName("userId")
    var userId: String = ""
}
