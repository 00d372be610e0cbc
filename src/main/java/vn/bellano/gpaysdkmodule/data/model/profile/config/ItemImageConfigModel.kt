/*
 * One configured image entry, with Vietnamese and English image strings, a text color and an
 * action, and a getter that picks the image for the current SDK language.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import app.cache.SdkState
import com.google.gson.annotations.SerializedName
import enums.Language

@Keep
data class ItemImageConfigModel(
    @SerializedName("img")
    val img: String = "",

    @SerializedName("imgEn")
    val imgEn: String = "",

    @SerializedName("textColor")
    val textColor: String = "",

    @SerializedName("action")
    val action: String = ""
) {
    /**
     * Reads SdkState.language on every access, so a language change shows on the next read; any
     * value other than Language.En.value returns img.
     */
    val getLinkImage: String
        get() {
            return if (SdkState.language == Language.En.value) imgEn else img
        }
}
