/*
 * Maps the confirm-payment reply to its single transaction id, which stays empty when the key is
 * absent.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class QrConfirmPaymentResponseModel : Serializable {
    @SerializedName("transactionId")
    var transactionId: String = ""
}
