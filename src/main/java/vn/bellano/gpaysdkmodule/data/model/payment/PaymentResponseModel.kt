/*
 * Parsed payment result. Each SerializedName pins the JSON key, so renaming a Kotlin property does
 * not change the wire format.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PaymentResponseModel {

    /**
     * Unlike the other flags this one is nullable, so a key missing from the JSON stays null
     * instead of reading as false.
     */
    @SerializedName("isFastPay")
    var isFastPay: Boolean? = null

    /**
     * This has no SerializedName, so Gson matches the JSON key to the field name itself. Keep
     * stops shrinking from renaming it.
     */
    var isNeedOtp: Boolean = false

    @SerializedName("requireChallengeCode")
    var requireChallengeCode: Boolean = false

    @SerializedName("authCode")
    var authCode: String = ""

    @SerializedName("authMode")
    var authMode: String = ""

    @SerializedName("transactionId")
    var transactionId: String = ""

    @SerializedName("traceNumber")
    var traceNumber: String = ""

    @SerializedName("htmlForm")
    var htmlForm: String = ""

    @SerializedName("redirectUrl")
    var redirectUrl: String = ""

    @SerializedName("rrn")
    var rrn: String = ""

    @SerializedName("bankId")
    var bankId: String = ""

    @SerializedName("channelId")
    var channelId: String = ""

    @SerializedName("checkSum")
    var checkSum: String = ""

    @SerializedName("auditNumber")
    var auditNumber: String = ""

    @SerializedName("tokenType")
    var tokenType: String = ""

    @SerializedName("challengeCode")
    var challengeCode: String = ""

    /**
     * This arrives as text, not as a Boolean like isNeedOtp.
     */
    @SerializedName("byPassOTP")
    var byPassOTP: String = ""
}
