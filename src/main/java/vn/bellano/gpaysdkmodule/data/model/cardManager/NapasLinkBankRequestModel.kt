/*
 * Request for linking a bank through Napas, carrying the device, the transaction code and
 * DetailsRequestLinkBank.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep

@Keep
data class NapasLinkBankRequestModel(
    var auditNumber: String,
    var deviceId: String,
    var transactionCode: String,
    var details: DetailsRequestLinkBank,
)
