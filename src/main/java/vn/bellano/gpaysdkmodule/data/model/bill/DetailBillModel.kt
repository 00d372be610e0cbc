/*
 * Holds one bill returned by a lookup, mapped by Gson from the JSON keys in the annotations;
 * defaults stay when a key is absent, so strings are never missing and lists start empty.
 * getUrlLogo picks the provider logo or the icon from the cached config, and isCanPayment decides
 * payability from amount alone.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep
import app.cache.AppDataCache
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class DetailBillModel : Serializable {
    @SerializedName("amount")
    var amount = 0

    @SerializedName("fee")
    var fee = 0

    @SerializedName("minAmountLoan")
    var minAmountLoan = 0

    @SerializedName("totalAmount")
    var totalAmount = 0

    @SerializedName("service")
    var service: String = ""

    @SerializedName("orderId")
    var orderId: String = ""

    @SerializedName("providerId")
    var providerId: String = ""

    @SerializedName("providerName")
    var providerName: String = ""

    @SerializedName("providerCode")
    var providerCode: String = ""

    @SerializedName("providerLogoUrl")
    var providerLogoUrl: String = ""

    @SerializedName("providerSampleUrl")
    var providerSampleUrl: String = ""

    @SerializedName("customerCode")
    var customerCode: String = ""

    @SerializedName("customerName")
    var customerName: String = ""

    @SerializedName("customerAddress")
    var customerAddress: String = ""

    @SerializedName("periodMY")
    var periodMY: String = ""

    @SerializedName("billMY")
    var billMY: String = ""

    @SerializedName("lastUpdatedPeriod")
    var lastUpdatedPeriod: String = ""

    @SerializedName("lastUpdatedAt")
    var lastUpdatedAt: String = ""

    @SerializedName("packageList")
    var packageList: ArrayList<PackageListBillModel> = ArrayList<PackageListBillModel>()

    @SerializedName("billingList")
    var billingList: ArrayList<PackageListBillModel> = ArrayList<PackageListBillModel>()

    @SerializedName("providerActive")
    var providerActive: Boolean = true

    var title = ""

    var packageSelect: PackageListBillModel = PackageListBillModel()

    // Falls back to the icon of the matching service in the cached config
    val getUrlLogo: String
        get() {
            // With a non-empty providerLogoUrl the config is never read; if the config is null or
            // no service matches, the result stays empty.
            var result = providerLogoUrl
            if (providerLogoUrl.isEmpty() && AppDataCache.config != null) {
                for (item in AppDataCache.config!!.service) {
                    // The first matching entry wins, e.g. service "X" with entries X→"a.png" and
                    // X→"b.png" gives "a.png".
                    if (service == item.service) {
                        result = item.icon
                        break
                    }
                }
            }
            return result
        }

    fun isCanPayment(): Boolean {
        // Only amount counts, so a bill with amount 0 and a nonzero fee or totalAmount returns
        // false.
        return amount > 0
    }

    /** The saved bill's status as the server numbers it; the home list shows the highest first. */
    @SerializedName("billStatus")
    var billStatus: Int = 0
    /** Sort key of a bill row in BillAdapter: bills that can be paid (1) come before the others (2). */
    val getType1: Int
        get() = if (isCanPayment()) 1 else 2
}
