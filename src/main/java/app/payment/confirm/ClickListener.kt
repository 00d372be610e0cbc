/*
 * Handles taps on the payment confirmation screen, with kind 0 acting as the confirm button and
 * any other value as back. Confirm leads to passcode creation, a progress dialog or the
 * authentication screen, depending on the profile's passcode flag and the fragment's balance, and
 * gives each a new PasscodeListener.
 */
package app.payment.confirm

import android.view.View
import app.cache.RouterUtils
import app.cache.SdkState
import app.enums.PassCodeAction

class ClickListener(
    private val fragment: ConfirmPaymentFragment2,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // 0: confirm button, else: back button
            0 -> {
                if (SdkState.userProfile.isHadPassCode) {
                    // A balance of -1 is the case checked here, and in that case no authentication
                    // is started.
                    if (fragment.balance.balance == -1) {
                        fragment.log("show dialog error balance")
                        fragment.showProgressDialog()
                    } else {
                        fragment.log("show auth verify")
                        RouterUtils.showAuthenticationPayment(fragment.requireActivity(), PasscodeListener(fragment))
                    }
                } else {
                    fragment.log("show dialog create passcode")
                    fragment.showPassCodeDialog(typePasscode = PassCodeAction.CreatePassCode, listener = PasscodeListener(fragment))
                }
            }
            else -> {
                // A null qrInfoResponse counts as false, so back pops only this fragment rather
                // than finishing the activity.
                if (fragment.qrInfoResponse?.isScanQRV2OFSkyJoy == true) fragment.requireActivity().finish() else fragment.requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
