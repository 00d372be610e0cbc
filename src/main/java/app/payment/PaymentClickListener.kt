/*
 * Handles the two buttons of the payment screen, with eid choosing the action: 0 starts a payment,
 * and any other value finishes the host activity.
 */
package app.payment

import android.view.View
import app.cache.SdkState
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import io.sentry.I0_2
import app.enums.PassCodeAction

class PaymentClickListener(val owner: PaymentFragment2, val eid: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.apply {
            when(eid){
                0->{
                    // A user without a passcode must create one first, and success only sets
                    // isHadPassCode, so paying needs another tap. With a balance error,
                    // the balance error is shown instead of starting authentication.
                    if (SdkState.userProfile.isHadPassCode) {
                        log("onPress payment")
                        if (isBalanceError) {
                            log("show dialog balance error")
                            showErrorDialog(i_2.c0(requireContext(), R.string.balance_unavailable, true))
                        } else {
                            log("check verify auth payment")
                            setupBiometric()
                        }
                    } else {
                        log("show dialog create passocde")
                        showPassCodeDialog(
                            "", PassCodeAction.CreatePassCode, I0_2(16, PassCodeAction.CreatePassCode, this))
                    }
                }
                else->{
                    requireActivity().finish()
                }
            }
        }
    }
}
