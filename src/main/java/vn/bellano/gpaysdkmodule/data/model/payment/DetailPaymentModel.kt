/*
 * Optional booking reference and note for a payment, both null by default.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep

@Keep
data class DetailPaymentModel(
    val bookingId: String? = null,
    val note: String? = null,
)
