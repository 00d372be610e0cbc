/*
 * Forgot-passcode request sending token, received OTP and new passcode together.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode

import androidx.annotation.Keep

@Keep
data class ForgotPassCodeRequestModel(
    var tokenCode: String,
    var otpNumber: String,
    var newPasscode: String
)
