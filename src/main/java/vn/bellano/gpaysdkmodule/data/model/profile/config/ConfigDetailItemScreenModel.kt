/*
 * Holds one screen entry read from JSON, with child entries of the same type nested under
 * subService to any depth.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import app.cache.SdkState
import com.google.gson.annotations.SerializedName
import enums.Language

@Keep
data class ConfigDetailItemScreenModel(
    @SerializedName("order")
    val order: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("nameEn")
    val nameEn: String = "",
    @SerializedName("service")
    val service: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("subSerivce")
    val subService: ArrayList<ConfigDetailItemScreenModel> = arrayListOf()
) {
    /**
     * Checked on every read: only an English SdkState.language picks nameEn; any other value
     * returns name, even when empty.
     */
    val getNameService: String
        get() = if (SdkState.language == Language.En.getValue()) nameEn else name
}
