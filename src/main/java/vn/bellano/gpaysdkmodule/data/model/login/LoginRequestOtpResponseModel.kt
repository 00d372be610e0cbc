/*
 * Holds one authCode string, read from the JSON key of the same name.
 */
package vn.bellano.gpaysdkmodule.data.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequestOtpResponseModel(
    @SerializedName("authCode")
    var authCode: String
)
