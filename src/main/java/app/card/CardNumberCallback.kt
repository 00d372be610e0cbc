/*
 * The card-number check of a card form, told apart by kind: 4 the Napas card form
 * (LinkBankNapasFragment), whose confirm button needs a valid number.
 */
package app.card

import app.bank.link.LinkBankNapasFragment
import app.cardinput.PaymentCallback

class CardNumberCallback(val target: Any, val kind: Int) : PaymentCallback {
    /** Whether the number last checked passed the bank's BIN check (RouterUtils.checkCardNumber clears its error with an empty text). */
    private var binPassed = false

    override fun onError(message: String) {
        binPassed = message.isEmpty()
        update(false)
    }

    /** Sent after every edit too, so it counts only when the BIN check passed. */
    override fun onSuccess2(responseJson: String) = update(binPassed)

    private fun update(valid: Boolean) {
        if (kind == 4) (target as LinkBankNapasFragment).run { cardNumberValid = valid; updateButtonState() }
    }
}
