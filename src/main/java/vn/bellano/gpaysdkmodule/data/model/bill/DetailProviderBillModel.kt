/*
 * Describes a bill provider as a tree node: child nests more providers of the same type, and topup
 * lists its top-up options. getUrlLogo uses the same logo fallback as DetailBillModel.
 * getKeySearch builds an uppercase search key from name and title.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep
import app.cache.AppDataCache
import com.google.gson.annotations.SerializedName
import io.sentry.hints.i_2
import java.io.Serializable

@Keep
class DetailProviderBillModel : Serializable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("providerId")
    var providerId: String = ""

    @SerializedName("providerName")
    var providerName: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("view")
    var view: String = ""

    @SerializedName("service")
    var service: String = ""

    @SerializedName("providerLogoUrl")
    var providerLogoUrl: String = ""

    @SerializedName("providerSampleUrl")
    var providerSampleUrl: String = ""

    /**
     * Nesting has no depth limit; a leaf has an empty list, not null.
     */
    @SerializedName("child")
    var child: ArrayList<DetailProviderBillModel> = ArrayList<DetailProviderBillModel>()

    @SerializedName("topup")
    var topup: ArrayList<TopupServiceModel> = ArrayList<TopupServiceModel>()

    @SerializedName("active")
    var active: Boolean = true

    // Falls back to the icon of the matching service in the cached config
    val getUrlLogo: String
        get() {
            var result = providerLogoUrl
            if (providerLogoUrl.isEmpty() && AppDataCache.config != null) {
                for (item in AppDataCache.config!!.service) {
                    if (service == item.service) {
                        result = item.icon
                        break
                    }
                }
            }
            return result
        }

    fun getKeySearch(): String {
        // name and title are joined with one space before i_2.u, and the result is uppercased, so
        // searches should compare against uppercase input.
        return i_2.u("$name $title").uppercase()
    }
}
