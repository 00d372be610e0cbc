/*
 * Holds the labelled extra fields of a QR code, such as store, bill number, order id and expiry,
 * all as strings defaulting to empty.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are var, so a parsed instance can be edited later; expire stays raw text and is never
 * parsed as a time.
 */
@Keep
data class AdditionalDetailModel(
    @SerializedName("terminalLabel")
    var terminalLabel: String = "",
    @SerializedName("storeLabel")
    var storeLabel: String = "",
    @SerializedName("purposeOfTransaction")
    var purposeOfTransaction: String = "",
    @SerializedName("billNumber")
    var billNumber: String = "",
    @SerializedName("expire")
    var expire: String = "",
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("consumerLabel")
    var consumerLabel: String = "",
    @SerializedName("referenceLabel")
    var referenceLabel: String = "",
) : Serializable
