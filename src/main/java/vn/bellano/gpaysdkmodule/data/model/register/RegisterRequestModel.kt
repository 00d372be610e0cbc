/*
 * Holds the phone, full name and password of a registration request.
 */
package vn.bellano.gpaysdkmodule.data.model.register

import androidx.annotation.Keep

@Keep
data class RegisterRequestModel(
    var phone: String,
    var fullname: String,
    var password: String
)
