/*
 * Gson-mapped wallet response holding the transaction, trace and rrn identifiers, the bank id, a
 * redirect URL and an HTML form. Every field is an empty string when absent.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ResponseWalletModel {

    @SerializedName("transactionId")
    var transactionId: String = ""

    @SerializedName("traceNumber")
    var traceNumber: String = ""

    @SerializedName("rrn")
    var rrn: String = ""

    @SerializedName("bankId")
    var bankId: String = ""

    @SerializedName("redirectUrl")
    var redirectUrl: String = ""

    @SerializedName("htmlForm")
    var htmlForm: String = ""
}
