/*
 * Request body pairing an authorization code with the new passcode.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode

import androidx.annotation.Keep

@Keep
data class ChangePassCodeRequestModel (
    var authCode: String,
    var newPasscode: String,
)
