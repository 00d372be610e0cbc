/*
 * Groups a card number, card name and bank id for an already-linked request.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep

@Keep
data class AlreadyLinkedRequestModel(
    var cardNumber: String = "",
    var cardName: String = "",
    var bankId: String = ""
)
