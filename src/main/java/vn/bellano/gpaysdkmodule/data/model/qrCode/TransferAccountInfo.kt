/*
 * Wraps a customer account record, starting from a fresh CustomerAccountInfo rather than null when
 * the key is absent.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class TransferAccountInfo: Serializable {
    @SerializedName("customerAccountInfo")
    var customerAccountInfo: CustomerAccountInfo = CustomerAccountInfo()
}
