/*
 * Holds the title and content text under closeWallet, each as a LanguageModel that defaults to
 * empty.
 */
package vn.bellano.gpaysdkmodule.data.model.ibft

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CloseWalletModel {
    @SerializedName("content")
    var content: LanguageModel = LanguageModel()

    @SerializedName("title")
    var title: LanguageModel = LanguageModel()
}
