/*
 * Maps a QR check reply: result code and description, plus promotion and total amounts.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class QrCheckResponseModel : Serializable {
    @SerializedName("resCode")
    var resCode: String = ""

    @SerializedName("resDesc")
    var resDesc: String = ""

    /**
     * Both amounts stay strings as received, so callers must parse them; a missing key leaves an
     * empty string.
     */
    @SerializedName("promotionValue")
    var promotionValue: String = ""

    @SerializedName("totalAmount")
    var totalAmount: String = ""
}
