/*
 * Holds one payment request. Every property has a default, so an empty instance can be built first
 * and then filled in field by field.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep

@Keep
data class PaymentRequestModel(
    var auditNumber: String = "",
    var amount: Int = 0,
    var merchantId: String = "",
    var details: DetailPaymentModel? = null,
    var method: MethodPaymentModel = MethodPaymentModel(),
    var merchantFee: Int = 0,
    var merchantVat: Int = 0,
    var orderId: String = "",
    var authMode: String? = null,
    var authValue: String? = null
)
