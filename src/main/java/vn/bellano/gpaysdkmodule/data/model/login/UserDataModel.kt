/*
 * Token set read from snake_case JSON keys into camelCase properties. The two expiry fields are
 * plain Ints that default to zero, and both token strings default to empty.
 */
package vn.bellano.gpaysdkmodule.data.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserDataModel(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("expires_in")
    val expiresIn: Int = 0,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Int = 0,
    @SerializedName("refresh_token")
    val refreshToken: String = ""
)
