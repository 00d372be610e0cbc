/*
 * Holds one mobile top-up request as a mutable Serializable value. Every field defaults to an
 * empty string, zero or a new nested model, so an instance can be built empty and filled in later.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep
import java.io.Serializable
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel

@Keep
data class TopupMobileRequestModel(
    var auditNumber: String = "",
    var service: String = "",
    var amount: Int = 0,
    var providerId: String = "",
    var topupPhone: String = "",
    var topupCode: String = "",
    var details: DetailsTopupRequestModel = DetailsTopupRequestModel(),
    var method: MethodPaymentModel = MethodPaymentModel(),
    var authMode: String? = null,
    var authValue: String? = null,
) : Serializable
