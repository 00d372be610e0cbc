/*
 * Handles the biometric registration buttons. Index 0 registers through the fragment's biometric
 * helper and then dismisses; any other index dismisses and then calls onDialogClosed.
 */
package app.dialog

import android.view.View
import biometric.BiometricFragment
import app.cache.SdkState
import log.logI
import presenter.BiometricPresenterDelegate

class BiometricDialogListener(val dialog: ActionDialog, val btnType: Int): View.OnClickListener {
    override fun onClick(view: View?) {

        when (btnType) {
        0 -> {
            // A null presenter skips registration, but the dialog is still dismissed.
            val delegate = dialog.presenter as BiometricPresenterDelegate?
            if (delegate != null) {
                val fragment = delegate.fragment as BiometricFragment
                fragment.logI("show dialog register biometric")
                val biometricHelper = fragment.getBiometricHelper()
                val context = fragment.requireContext()
                // Registration uses the device id from SdkState and the account id from the
                // fragment's view model.
                biometricHelper.register(SdkState.getDeviceId(context), fragment.viewModel.getAccountId())
            }
            dialog.dismiss()
        }

        else -> {
            dialog.dismiss()
            val delegate = dialog.presenter as BiometricPresenterDelegate?
            if (delegate != null) {
                (delegate.fragment as BiometricFragment).onDialogClosed()
            }
        }
            }
        }
    }
