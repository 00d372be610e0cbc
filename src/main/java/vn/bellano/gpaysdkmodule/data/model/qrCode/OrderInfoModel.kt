/*
 * Carries an order's id and customer contact fields, each defaulting to an empty string.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

@Keep
data class OrderInfoModel(
    var orderId: String = "",
    var customerName: String = "",
    var customerPhone: String = "",
    var customerAddress: String = "",
)
