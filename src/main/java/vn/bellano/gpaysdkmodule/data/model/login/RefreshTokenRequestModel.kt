/*
 * Wraps a single mutable refresh token string in a data class.
 */
package vn.bellano.gpaysdkmodule.data.model.login

import androidx.annotation.Keep

@Keep
data class RefreshTokenRequestModel(
    var refreshToken: String
)
