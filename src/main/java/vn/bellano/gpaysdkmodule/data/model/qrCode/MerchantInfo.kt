/*
 * Holds a QR response's merchant account data and transfer type; being Serializable, the nested
 * AccountInfo must serialize too.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class MerchantInfo: Serializable {
    @SerializedName("accountInfo")
    var accountInfo: AccountInfo = AccountInfo()

    @SerializedName("transferType")
    var transferType: String = ""
}
