/*
 * Handles clicks on ConfirmPaymentFragment buttons: kind 0 is the confirm button and any other
 * kind acts as back. Confirm starts authentication only when the user profile already has a
 * passcode, and otherwise shows the create-passcode dialog.
 */
package app.core

import android.view.View
import app.cache.RouterUtils
import app.cache.SdkState
import app.dispatch.EditingHolder
import app.enums.PassCodeAction


class PaymentClickListener(
    val owner: ConfirmPaymentFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> if (SdkState.userProfile.isHadPassCode) {
                owner.log("onPress button confirm pay")
                // The authentication runs on the host activity and is handed an EditingHolder
                // built from this fragment and 29.
                RouterUtils.showAuthenticationPayment(
                    owner.requireActivity(),
                    EditingHolder(owner, 29)
                )
            } else {
                owner.log("onPress button confirm pay show dialog create passcode")
                owner.showErrorDialog(PassCodeAction.CreatePassCode, "")
            }
            else -> owner.requireActivity().onBackPressed()
        }
    }
}
