/*
 * Holds a page's title and content text and a getBankSupport flag, which stays false unless the
 * JSON sets it.
 */
package vn.bellano.gpaysdkmodule.data.model.ibft

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PageInfoModel {
    @SerializedName("getBankSupport")
    var getBankSupport: Boolean = false

    @SerializedName("content")
    var content: LanguageModel = LanguageModel()

    @SerializedName("title")
    var title: LanguageModel = LanguageModel()
}
