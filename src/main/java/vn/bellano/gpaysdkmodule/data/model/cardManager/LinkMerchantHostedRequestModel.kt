/*
 * Request for linking a card through the merchant-hosted flow, nesting the shared
 * DetailsRequestLinkBank payload.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep

@Keep
data class LinkMerchantHostedRequestModel(
    var auditNumber: String,
    var cardNumber: String,
    var cardIssueDate: String,
    var cardName: String,
    var bankId: String,
    var details: DetailsRequestLinkBank,
)
