/*
 * Wraps one bank's localized content text, which starts as an empty LanguageModel.
 */
package vn.bellano.gpaysdkmodule.data.model.ibft

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class BankContentTemplateModel {
    @SerializedName("content")
    var content: LanguageModel = LanguageModel()
}
