/*
 * Card, bank and channel identifiers fixed at construction, plus transaction fields that can be
 * set afterwards.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep
import java.io.Serializable

/**
 * transactionId, rrn and otp are mutable and stay null until they are assigned.
 */
@Keep
data class DetailMethodPaymentModel(
    val bankId: String = "",
    val token: String = "",
    val cardNumber: String = "",
    val channelId: String = "",
    var transactionId: String? = null,
    var rrn: String? = null,
    var otp: String? = null
) : Serializable
