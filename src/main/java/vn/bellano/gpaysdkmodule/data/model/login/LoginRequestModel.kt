/*
 * Single-field login request that carries only a phone number.
 */
package vn.bellano.gpaysdkmodule.data.model.login

import androidx.annotation.Keep

@Keep
data class LoginRequestModel(var phone: String)
