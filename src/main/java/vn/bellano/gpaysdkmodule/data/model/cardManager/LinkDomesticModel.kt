/*
 * Response data for linking a domestic card, filled by Gson from JSON keys that match each field's
 * serialized name.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LinkDomesticModel {

    @SerializedName("isFastPay")
    var isFastPay: Boolean? = null

    @SerializedName("bankId")
    var bankId: String = ""

    @SerializedName("redirectUrl")
    var redirectUrl: String = ""

    @SerializedName("transactionId")
    var transactionId: String = ""

    @SerializedName("traceNumber")
    var traceNumber: String = ""

    @SerializedName("htmlForm")
    var htmlForm: String = ""

    @SerializedName("checkSum")
    var checkSum: String = ""

    @SerializedName("auditNumber")
    var auditNumber: String = ""

    @SerializedName("channelId")
    var channelId: String = ""

}
