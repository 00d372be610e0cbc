/*
 * Mutable username and password pair, and data class equality compares both fields.
 */
package vn.bellano.gpaysdkmodule.data.model.login

import androidx.annotation.Keep

@Keep
data class LoginModel(var username: String, var password: String)
