/*
 * Request model for an in-app payment that nests booking details and the chosen payment method.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep

@Keep
data class PaymentAppInAppRequestModel(
    var auditNumber: String = "",
    var amount: Int = 0,
    var details: DetailPaymentModel? = null,
    var method: MethodPaymentModel = MethodPaymentModel(),
    var orderId: String = "",
    var authMode: String? = null,
    var authValue: String? = null
)
