/*
 * Serializable request pairing a payment number with a bank code.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class SearchAccountBankRequestModel(
    var paymentNo: String = "",
    var bankCode: String = ""
): Serializable
