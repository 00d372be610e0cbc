/*
 * Groups the appInfo, bankIbft and bankLink version entries, each defaulting to its own
 * ItemMasterData with an empty version, so a default-built MasterData holds no null entries.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MasterData(
    @SerializedName("appInfo")
    var appInfo: ItemMasterData = ItemMasterData(),
    @SerializedName("bankIbft")
    var bankIbft: ItemMasterData = ItemMasterData(),
    @SerializedName("bankLink")
    var bankLink: ItemMasterData = ItemMasterData()
)
