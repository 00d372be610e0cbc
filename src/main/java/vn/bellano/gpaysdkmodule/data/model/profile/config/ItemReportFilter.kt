/*
 * Gson model for one report filter option: its order, a title in two languages and a service code,
 * all kept as strings that default to empty.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemReportFilter(
    @SerializedName("order")
    val order: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("titleEn")
    val titleEn: String = "",

    @SerializedName("serviceCode")
    val serviceCode: String = ""
)
