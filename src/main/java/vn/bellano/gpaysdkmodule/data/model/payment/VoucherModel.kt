/*
 * Describes one voucher read by Gson; because every parameter has a default, Kotlin also generates
 * a no-argument constructor.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherModel(
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("voucher")
    val voucher: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("voucherAmount")
    val voucherAmount: Int = 0
)
