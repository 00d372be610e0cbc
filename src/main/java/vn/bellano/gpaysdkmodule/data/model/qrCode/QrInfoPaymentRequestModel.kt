/*
 * Collects what a QR payment request needs: audit number, QR payload, amount, content, chosen
 * payment method and optional authentication.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel

@Keep
data class QrInfoPaymentRequestModel(
    var auditNumber: String = "",
    var qrInfo: String = "",
    var amount: Long = 0,
    var content: String = "",
    var authMode: String? = null,
    var authValue: String? = null,
    var method: MethodPaymentModel = MethodPaymentModel(),
)
