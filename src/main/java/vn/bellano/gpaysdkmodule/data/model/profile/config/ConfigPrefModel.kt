/*
 * Pairs a phone number with the ConfigModel kept for it.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep

@Keep
data class ConfigPrefModel(
    val phone: String = "",
    val configModel: ConfigModel = ConfigModel()
)
