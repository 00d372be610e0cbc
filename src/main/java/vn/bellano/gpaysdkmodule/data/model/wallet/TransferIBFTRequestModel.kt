/*
 * Serializable request model for an IBFT transfer, carrying the payee's bank details plus an
 * optional auth pair, payment method and detail object.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep
import java.io.Serializable
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel

/**
 * auditNumber defaults to an empty string and is never generated here; when method or details is
 * non-null, Java serialization also needs that object to be Serializable.
 */
@Keep
data class TransferIBFTRequestModel(
    var auditNumber: String = "",
    var paymentNo: String = "",
    var bankCode: String = "",
    var amount: Int = 0,
    var fullName: String = "",
    var saveName: String = "",
    var content: String = "",
    var authMode: String? = null,
    var authValue: String? = null,
    var method: MethodPaymentModel? = null,
    var details : DetailsIBFTRequestModel? = null
) : Serializable
