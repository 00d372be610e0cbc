/*
 * Maps a decoded QR code: merchant name, city and category, currency, amount, type, issuer and the
 * account to transfer to, plus client-side flags and notes.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class QrInfoResponseModel : Serializable {
    /**
     * Nullable, unlike merchantInfo and transferAccountInfo, which keep fresh empty instances when
     * their keys are absent.
     */
    @SerializedName("additional")
    var additional: AdditionalDetailModel? = null
    var fee = 0
    var isInputAmount = false
    var isScanQRV2OFSkyJoy = false

    @SerializedName("merchantAccountInformation")
    var merchantAccountInformation: MerchantAccountInformationModel? = null

    @SerializedName("transactionCurrency")
    var transactionCurrency: String = ""

    @SerializedName("merchantCity")
    var merchantCity: String = ""

    @SerializedName("merchantCategoryCode")
    var merchantCategoryCode: String = ""

    /**
     * The amount arrives as a string and stays empty when the key is missing.
     */
    @SerializedName("transactionAmount")
    var transactionAmount: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("merchantName")
    var merchantName: String = ""

    @SerializedName("merchantInfo")
    var merchantInfo: MerchantInfo = MerchantInfo()

    @SerializedName("issuer")
    var issuer: String = ""

    @SerializedName("transferAccountInfo")
    var transferAccountInfo: TransferAccountInfo = TransferAccountInfo()

    var note: String = ""
    var voucher: String = ""
    var qrInfor: String = ""
}
