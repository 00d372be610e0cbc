/*
 * Handles the biometric registration buttons of PassCodeFragment's offer. Index 0 registers the
 * device's key and then dismisses; any other index dismisses and ends the screen unregistered.
 */
package app.dialog

import android.view.View
import app.biometric.PassCodeFragment as BiometricFragment
import app.cache.SdkState
import app.dispatch5.TaggedDispatcher as BiometricPresenterDelegate

class BiometricDialogListener(val dialog: ActionDialog, val btnType: Int): View.OnClickListener {
    override fun onClick(view: View?) {

        when (btnType) {
        0 -> {
            // A null presenter skips registration, but the dialog is still dismissed.
            val delegate = dialog.presenter as BiometricPresenterDelegate?
            if (delegate != null) {
                val fragment = delegate.target as BiometricFragment
                fragment.log("show dialog register biometric")
                val context = fragment.requireContext()
                // Registration uses the device id from SdkState and the fragment's key pair.
                fragment.passwordAndSecurityViewModel.registerBiometric(SdkState.getDeviceId(context), fragment.rsaCipher.getPublicKey())
            }
            dialog.dismiss()
        }

        else -> {
            dialog.dismiss()
            val delegate = dialog.presenter as BiometricPresenterDelegate?
            if (delegate != null) {
                (delegate.target as BiometricFragment).finishWithResult(false, false)
            }
        }
            }
        }
    }
