/*
 * Gathers the whole profile configuration read from JSON: screen lists, services, limits, report
 * filters, feature flags and terms info. Every field has a default, so Kotlin provides a
 * no-argument constructor and keys absent from the JSON keep these defaults rather than becoming
 * null.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import app.cache.SdkState
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigModel(
    @SerializedName("image")
    val image: ImageConfigModel = ImageConfigModel(),
    @SerializedName("mainScreen")
    val mainScreen: ArrayList<ConfigDetailItemScreenModel> = arrayListOf(),
    @SerializedName("service")
    val service: ArrayList<ConfigServiceModel> = arrayListOf(),
    @SerializedName("detailScreen")
    val detailScreen: ArrayList<ConfigDetailItemScreenModel> = arrayListOf(),
    @SerializedName("urlWhiteList")
    val urlWhiteList: ArrayList<String> = SdkState.sessionCache.apply {
        /**
         * apply hands back SdkState.sessionCache itself as the default, filling it with three
         * entries only when it is empty, so later defaults reuse the already filled list.
         */
        if (isEmpty()) {
            add("https://pay.example")
            add("https://ipn.pay.example")
            add("https://uat-ipn.pay.example")
        }
    },
    @SerializedName("ticketSupportScreen")
    val ticketSupportScreen: ArrayList<TicketSupportCommonModel> = arrayListOf(),
    @SerializedName("features")
    var features: JsonObject? = null,
    @SerializedName("limitConfig")
    var limitConfig: LimitConfig = LimitConfig(),
    @SerializedName("reportFilter")
    var reportFilter: ArrayList<ItemReportFilter> = arrayListOf(),
    @SerializedName("hashPassword")
    var hashPassword: Boolean = false,
    @SerializedName("bankAccountInline")
    var bankAccountInline: DataInline = DataInline(),
    @SerializedName("tncInfo")
    var tncInfo: TncInfo = TncInfo(),
    /** The mobile carriers with their number prefixes, by which top-up finds a number's operator. */
    @SerializedName("mobileCarrier")
    var mobileCarrier: ArrayList<vn.bellano.gpaysdkmodule.data.model.bill.MobileConfigModel> = arrayListOf(),
)
