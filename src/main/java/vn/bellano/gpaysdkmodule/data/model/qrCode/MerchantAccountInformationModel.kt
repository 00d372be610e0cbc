/*
 * Holds a QR merchant's id and GUID; the JSON key GUID binds to the guid property even if it is
 * renamed.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MerchantAccountInformationModel(
    @SerializedName("merchantId")
    var merchantId: String = "",
    @SerializedName("GUID")
    var guid: String = ""
) : Serializable
