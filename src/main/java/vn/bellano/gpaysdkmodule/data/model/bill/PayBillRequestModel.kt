/*
 * Request body for paying a bill, combining audit number, amount, order ID, service, bill details,
 * the chosen payment method and optional authentication.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel

@Keep
data class PayBillRequestModel(
    var auditNumber: String = "",
    var amount: Int = 0,
    var orderId: String = "",
    var service: String = "",
    var details: DetailsPayBillRequestModel = DetailsPayBillRequestModel(),
    var method: MethodPaymentModel = MethodPaymentModel(),
    var authMode: String? = null,
    var authValue: String? = null
)
