/*
 * Told when a card form's link conditions are shown, told apart by kind: 3 the Napas card form
 * (LinkBankNapasFragment), which then scrolls to the bottom so the conditions and button are in view.
 */
package app.dispatch2

import android.os.Handler
import android.os.Looper
import android.view.View
import app.bank.link.LinkBankNapasFragment
import app.cardinput.BooleanCallback

class ConditionsShownCallback(val target: Any, val kind: Int) : BooleanCallback {
    override fun onResult(success: Boolean) {
        if (kind == 3 && success) Handler(Looper.getMainLooper()).postDelayed({
            (target as LinkBankNapasFragment).binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
        }, 300)
    }
}
