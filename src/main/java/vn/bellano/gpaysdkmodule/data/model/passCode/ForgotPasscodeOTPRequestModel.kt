/*
 * OTP request for a forgotten passcode; authMode defaults to OTP.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode

import androidx.annotation.Keep

@Keep
data class ForgotPasscodeOTPRequestModel(
    var authMode: String = "OTP"
)
