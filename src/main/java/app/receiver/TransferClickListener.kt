/*
 * Click listener for ConfirmTransferFragment. Mode 0 closes the screen by popping the back stack; any
 * other mode logs the confirm tap and, only when the user has a passcode, starts the biometric
 * check, whose answer (biometricCallback) submits the transfer.
 */
package app.receiver

import android.view.View
import app.cache.SdkState
import app.cache.RouterUtils

class TransferClickListener(private val fragment: ConfirmTransferFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0) fragment.requireActivity().supportFragmentManager.popBackStack()
        else {
            fragment.log("onPress button confirm transfer")
            if (SdkState.userProfile.isHadPassCode) {
//                check auth biometric
                RouterUtils.showAuthenticationPayment(
                    fragment.requireActivity(),
                    fragment.biometricCallback
                )
                fragment.log("check auth biometric")
            }
        }
    }
}
