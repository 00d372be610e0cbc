/*
 * Collects customer and package details for a bill payment; the two package extras default to null
 * rather than empty.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

@Keep
data class DetailsPayBillRequestModel(
    var  customerCode: String = "",
    var customerName: String = "",
    var customerAddress: String = "",
    var  period:  String = "", //kỳ thanh toán
    var periodDate: String = "", // ngày đống kỳ
    var provider: String = "",
    var packageId: String = "",
    var packageNumberOfMonth: String? = null,
    var packageDescription: String? = null
)
