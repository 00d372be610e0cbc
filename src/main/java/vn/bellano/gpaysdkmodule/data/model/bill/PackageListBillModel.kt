/*
 * Describes one bill package as an amount, package ID, promotion months with their description,
 * and a month count, all read from JSON by their serialized names.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so a package can be passed through Java serialization.
 */
@Keep
class PackageListBillModel : Serializable {

    @SerializedName("amount")
    var amount: Int = 0

    @SerializedName("packageId")
    var packageId: String = ""

    @SerializedName("promoMonth")
    var promoMonth: Int = 0

    @SerializedName("promoDesc")
    var promoDesc: String = ""

    @SerializedName("numberOfMonth")
    var numberOfMonth: Int = 0
}
