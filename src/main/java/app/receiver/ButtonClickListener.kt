/*
 * Handles the two buttons of the ConfirmTransferFragment2 screen: type 0 returns by popping the
 * back stack, and any other type starts confirming the transfer.
 */
package app.receiver

import android.view.View
import app.cache.AppDataCache
import app.cache.SdkState
import app.enums.PassCodeAction

class ButtonClickListener(private val f: ConfirmTransferFragment2, private val type: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    f.requireActivity().supportFragmentManager.popBackStack()
                }

                else -> {
                    f.log("onPress button confirm transfer")
                    // With a passcode set, the contact is saved as recent before the biometric
                    // check; otherwise the user is asked to create a passcode.
                    if (SdkState.userProfile.isHadPassCode) {
                        AppDataCache.saveRecentTransaction(f.requireActivity(), f.contact)
                        f.checkBiometricAuth()
                    } else {
                        f.showPassCodeDialog(PassCodeAction.CreatePassCode, "")
                    }
                }
            }
        }
    }
