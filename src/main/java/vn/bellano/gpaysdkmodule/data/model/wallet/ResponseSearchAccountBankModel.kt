/*
 * Gson-mapped bank-account search result carrying only the JSON "fullname" field.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ResponseSearchAccountBankModel {
    @SerializedName("fullname")
    var fullname: String = ""
}
