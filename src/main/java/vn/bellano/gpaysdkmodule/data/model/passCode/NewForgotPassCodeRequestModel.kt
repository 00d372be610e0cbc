/*
 * Forgot-passcode request pairing an auth code with the new passcode.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode

import androidx.annotation.Keep

@Keep
class NewForgotPassCodeRequestModel {
    var authCode: String = ""
    var newPasscode: String = ""
}
