/*
 * Told when a screen's loading view is cancelled, told apart by kind: 5 the link result screen
 * (ResultFragment), which then hands its status back and closes, as its primary action does.
 */
package app.callback

import app.bank.link.ResultFragment
import app.dialog.ErrorListener

class FragmentCallback(val target: Any, val kind: Int) : ErrorListener {
    override fun onClose() {
        if (kind == 5) (target as ResultFragment).returnToMerchant()
    }
}
