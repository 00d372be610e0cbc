/*
 * Handles the confirm-payment buttons. Kind 0 goes back through the activity's onBackPressed. Any
 * other kind is the pay button, which proceeds only when the user already has a passcode and
 * otherwise opens the create-passcode dialog.
 */
package app.confirmpay

import android.view.View
import app.cache.SdkState
import app.enums.PassCodeAction

class ConfirmPaymentClickListener(private val fragment: ConfirmPaymentFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }

            else -> {
                with(fragment) {
                    if (SdkState.userProfile.isHadPassCode) {
                        validateAmountAndProceed()
                    } else {
                        log("onPress button pay show create passcode")
                        showInputPassCode(PassCodeAction.CreatePassCode)
                    }
                }
            }
        }
    }
}
