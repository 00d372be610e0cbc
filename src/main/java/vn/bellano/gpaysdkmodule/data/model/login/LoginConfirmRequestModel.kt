/*
 * Mutable pair of an auth code and its auth value, used for login confirmation.
 */
package vn.bellano.gpaysdkmodule.data.model.login

import androidx.annotation.Keep

@Keep
data class LoginConfirmRequestModel(
    var authCode: String,
    var authValue: String
)
