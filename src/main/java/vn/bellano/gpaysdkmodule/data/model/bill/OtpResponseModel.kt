/*
 * Gson-mapped reply holding a transaction ID and trace number, each starting as an empty string
 * until the JSON fills it in.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class OtpResponseModel {

    @SerializedName("transactionId")
    var transactionId: String = ""

    @SerializedName("traceNumber")
    var traceNumber: String = ""
}
