/*
 * Authentication request body; Gson serializes authCode and authValue under these exact names.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AuthenticationRequestModel {
    @SerializedName("authCode")
    var authCode: String = ""
    var authValue: String = ""
}
