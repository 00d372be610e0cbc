/*
 * ConfirmPaymentFragment's clicks: mode 0 leaves the screen, any other mode pays. Paying needs a
 * passcode: without one the create-passcode dialog opens; with an unknown balance (-1) the
 * balance error dialog shows; otherwise the payment is submitted.
 */
package app.payment.confirm

import android.view.View
import app.cache.SdkState
import app.enums.PassCodeAction
import io.sentry.I0_2
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

internal class ClickHandler(private val fragment: ConfirmPaymentFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            fragment.requireActivity().onBackPressed()
            return
        }
        if (!SdkState.userProfile.isHadPassCode) {
            fragment.log("show dialog create passcode")
            fragment.showPassCodeDialog("", PassCodeAction.CreatePassCode, I0_2(16, PassCodeAction.CreatePassCode, fragment))
        } else if (fragment.balance.balance == -1) {
            fragment.log("show dialog error balance")
            fragment.showErrorDialog(i_2.c0(fragment.requireContext(), R.string.balance_unavailable, true))
        } else {
            fragment.log("onPress confirm payment")
            fragment.submitPayment()
        }
    }
}
