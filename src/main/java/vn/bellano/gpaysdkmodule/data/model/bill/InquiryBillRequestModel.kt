/*
 * Carries the provider ID, customer code and service name needed to look up a bill.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

@Keep
data class InquiryBillRequestModel(
    var providerId: String,
    var customerCode: String,
    var service: String
)
