/*
 * Gson-mapped authentication response: flags that pick the next step (fast pay, OTP, challenge
 * code) plus transaction, bank, token and redirect data.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AuthenticationResponseModel {
    @SerializedName("isFastPay")
    var isFastPay: Boolean? = null
    var isNeedOtp: Boolean = false

    @SerializedName("requireChallengeCode")
    var requireChallengeCode: Boolean = false

    @SerializedName("authCode")
    var authCode: String = ""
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
    var authValue: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("channelId")
    var channelId: String = ""
    @SerializedName("checkSum")
    var checkSum: String = ""
    @SerializedName("auditNumber")
    var auditNumber: String = ""
    @SerializedName("authMode")
    var authMode: String = ""
    @SerializedName("tokenType")
    var tokenType: String = ""

    @SerializedName("challengeCode")
    var challengeCode: String = ""

    @SerializedName("byPassOTP")
    var byPassOTP: String = ""
}
