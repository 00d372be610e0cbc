/*
 * Gson-mapped service entry with a name, service code and icon string; each field becomes empty
 * when its key is missing from the JSON.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigServiceModel(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("service")
    val service: String = "",

    @SerializedName("icon")
    val icon: String = ""
)
