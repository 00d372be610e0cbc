/*
 * Pairs a stored ConfigModel with the version and phone it belongs to.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep

@Keep
data class ConfigLocalModel(
    var version: String = "",
    var phone: String = "",
    var configModel: ConfigModel = ConfigModel()
)
