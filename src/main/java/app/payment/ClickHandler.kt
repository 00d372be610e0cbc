/*
 * Handles clicks for PaymentFragment: mode 0 closes the host activity, and any other mode runs the
 * pay-button checks. A user without a passcode is sent to passcode creation first. With a
 * passcode, a balance error shows the balance error; otherwise payment is submitted.
 */
package app.payment

import android.view.View
import app.cache.SdkState
import app.enums.PassCodeAction
import io.sentry.I0_2
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

class ClickHandler(
    val owner: PaymentFragment,
    val mode: Int,
): View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                owner.requireActivity().finish()
            }
            else -> {
        val fragment = owner
        if (SdkState.userProfile.isHadPassCode) {
            fragment.log("onPress payment")
            if (fragment.isBalanceError) {
                fragment.log("show dialog balance error")
                fragment.showErrorDialog(i_2.c0(fragment.requireContext(), R.string.balance_unavailable, true))
            } else {
                fragment.log("check verify auth payment")
                // Once timerSeconds reaches zero, the click does nothing and shows no message.
                if (fragment.timerSeconds > 0) {
                    fragment.submitPayment()
                }
            }
        } else {
            fragment.log("show dialog create passocde")
            fragment.showPassCodeDialog(
                "", PassCodeAction.CreatePassCode, I0_2(16, PassCodeAction.CreatePassCode, fragment)
            )
        }
            }
        }
    }
}
