/*
 * Holds one version string for a master-data entry, empty by default.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ItemMasterData(
    @SerializedName("version")
    var version: String = ""
)
