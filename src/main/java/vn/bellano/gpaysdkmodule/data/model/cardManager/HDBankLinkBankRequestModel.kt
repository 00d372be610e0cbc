/*
 * Account, holder and bank fields for an HDBank link request; only issueDate is nullable.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep

@Keep
data class HDBankLinkBankRequestModel(
    var accountNumber: String,
    var holderName: String,
    var regNumber: String,
    var bankId: String,
    var bankShortName: String,
    var issueDate: String?,
)
