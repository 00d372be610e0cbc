/*
 * Holds maximum and available points plus a signed token, each defaulting to zero or empty.
 */
package vn.bellano.gpaysdkmodule.data.model.skyPoint

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class SkyPointResponseModel(
    @SerializedName("maxPoint")
    var maxPoint: Int = 0,
    @SerializedName("availablePoint")
    var availablePoint: Int = 0,
    @SerializedName("signedToken")
    var signedToken: String = "",

): Serializable {
    /**
     * Error text, null when there is none.
     */
    var errMessage: String? = null
    /**
     * Starts true, so a new instance reads as loading until set otherwise.
     */
    var isLoading = true
}
