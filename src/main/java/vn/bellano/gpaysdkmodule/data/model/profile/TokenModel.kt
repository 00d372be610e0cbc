/*
 * Holds a mutable token, phone and device id, all starting empty.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep

@Keep
data class TokenModel(
    var token: String = "",
    var phone: String = "",
    var deviceId : String = ""
)
