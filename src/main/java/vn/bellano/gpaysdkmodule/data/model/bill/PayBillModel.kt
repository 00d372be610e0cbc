/*
 * Gson-mapped result of a bill payment, holding authentication details, transaction identifiers,
 * an HTML form and redirect URL, card or token data, and challenge-code flags.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PayBillModel {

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

    /**
     * Nullable unlike the other fields, so null means the reply did not say, as distinct from
     * false.
     */
    @SerializedName("isFastPay")
    var isFastPay: Boolean? = null

    @SerializedName("bankId")
    var bankId: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("channelId")
    var channelId: String = ""

    @SerializedName("checkSum")
    var checkSum: String = ""

    @SerializedName("auditNumber")
    var auditNumber: String = ""

    @SerializedName("tokenType")
    var tokenType: String = ""

    /**
     * A string rather than a Boolean, so its value is compared as text.
     */
    @SerializedName("byPassOTP")
    var byPassOTP: String = ""

    /**
     * Defaults to false, so a reply without this key asks for no challenge code.
     */
    @SerializedName("requireChallengeCode")
    var requireChallengeCode: Boolean = false

    @SerializedName("challengeCode")
    var challengeCode: String = ""

    /**
     * Without SerializedName, Gson still maps these two fields by their Kotlin names, isNeedOtp
     * and authValue.
     */
    var isNeedOtp: Boolean = false
    var authValue: String = ""
}
