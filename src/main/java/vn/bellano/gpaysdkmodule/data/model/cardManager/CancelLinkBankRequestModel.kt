/*
 * Holds a card id and a bank id, both required, serialized under their property names.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep

@Keep
data class CancelLinkBankRequestModel (

    var cardId: String,

    var bankId: String

)
