/*
 * Minimal payment reply holding only the transaction id, which stays empty if the JSON lacks it.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponsePaymentModel(
    @SerializedName("transactionId")
    val transactionId: String = ""
)
