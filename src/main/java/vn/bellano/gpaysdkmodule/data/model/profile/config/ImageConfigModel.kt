/*
 * Gson model for image configuration: lists of background, top-banner and center-banner items,
 * with the tenants data kept as a raw JSON object.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class ImageConfigModel(

    @SerializedName("background")
    val background: ArrayList<ItemImageConfigModel> = arrayListOf(),

    @SerializedName("topBanner")
    val topBanner: ArrayList<ItemImageConfigModel> = arrayListOf(),

    @SerializedName("centerBanner")
    val centerBanner: ArrayList<ItemImageConfigModel> = arrayListOf(),

    @SerializedName("tenants")
    var tenants: JsonObject? = null
)
