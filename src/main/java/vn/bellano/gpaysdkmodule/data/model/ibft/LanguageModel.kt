/*
 * Holds one piece of text in English and in Vietnamese, plus a type string; all three default to
 * empty.
 */
package vn.bellano.gpaysdkmodule.data.model.ibft

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LanguageModel {
    @SerializedName("en")
    var en: String = ""

    @SerializedName("vi")
    var vi: String = ""

    @SerializedName("type")
    var type: String = ""
}
