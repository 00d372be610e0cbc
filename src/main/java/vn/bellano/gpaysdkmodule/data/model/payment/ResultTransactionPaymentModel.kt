/*
 * Holds a payment transaction's result as a Serializable data class; every field defaults to an
 * empty string or zero, so callers may set only the fields they have, by name.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResultTransactionPaymentModel(
    val transactionId: String = "",
    var amount: String = "",
    val fee: Int = 0,
    val typeTransaction: String = "",
    val errMessage: String = "",
    val accountFunds: String = "",
    var titleTransaction: String = "",
    var contentTransactionSuccess: String = "",
    val note: String = "",
    val receiver: String = "",
    val shortNumberPhone: String = "",
    var merchantName: String = "",
    var salePoint: String = "",
    var salePointCode: String = "",
    var orderId: String = "",
    var bookId: String = "",
    var serviceCode: String = ""
) : Serializable
