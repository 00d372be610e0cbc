/*
 * Immutable account-check result read from JSON, holding a keycloak flag and a password status
 * string.
 */
package vn.bellano.gpaysdkmodule.data.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckAccountModel(
    @SerializedName("keycloak")
    val keycloak: Boolean,
    @SerializedName("passwordStatus")
    val passwordStatus: String = ""
)
