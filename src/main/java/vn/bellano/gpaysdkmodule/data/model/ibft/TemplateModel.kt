/*
 * Groups the ibft, bankinfo and closeWallet sections; each starts as an empty model, so a section
 * absent from the JSON still yields empty nested values.
 */
package vn.bellano.gpaysdkmodule.data.model.ibft

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TemplateModel {
    @SerializedName("ibft")
    var ibft: IBFTTemplateModel = IBFTTemplateModel()

    @SerializedName("bankinfo")
    var bankInfo: BankInfoTemplateModel = BankInfoTemplateModel()

    @SerializedName("closeWallet")
    var closeWallet: CloseWalletModel = CloseWalletModel()
}
