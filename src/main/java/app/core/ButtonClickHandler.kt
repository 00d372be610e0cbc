/*
 * Handles clicks on the confirm screen. Kind 0 is the confirm button: it submits the transaction
 * if the user already has a passcode, and otherwise asks them to create one. Every other kind acts
 * as back.
 */
package app.core

import android.view.View
import app.cache.SdkState
import app.enums.PassCodeAction
import passcode.BaseBellaNoFragment

class ButtonClickHandler(private val host: ConfirmTransactionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                if (SdkState.userProfile.isHadPassCode) {
                    BaseBellaNoFragment.log(host, "onPress button confirm pay")
                    host.submitTransaction()
                } else {
                    BaseBellaNoFragment.log(host, "onPress button confirm pay show dialog create passcode")
                    host.showPassCodeDialog(typePasscode = PassCodeAction.CreatePassCode, listener = {})
                }
                // Returning here skips the back press below, which only non-zero kinds reach.
                return
            }
        }
        host.requireActivity().onBackPressed()
    }
}
