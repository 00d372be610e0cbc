/*
 * Holds the QR payload text and its image string from a generate call; both default to empty.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QrGenerateModel(
    @SerializedName("qrInfo")
    val qrInfo: String = "",
    @SerializedName("qrImage")
    val qrImage: String = ""
)
