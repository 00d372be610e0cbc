/*
 * The expiry/issue-date check of a card form, told apart by kind: 4 the Napas card form
 * (LinkBankNapasFragment), whose confirm button needs a complete date.
 */
package app.expiry

import app.bank.link.LinkBankNapasFragment
import app.cardinput.PaymentCallback

class ExpireDateCallback(val target: Any, val kind: Int) : PaymentCallback {
    override fun onError(message: String) = update(false)

    override fun onSuccess2(responseJson: String) = update(true)

    private fun update(valid: Boolean) {
        if (kind == 4) (target as LinkBankNapasFragment).run { ready = valid; updateButtonState() }
    }
}
