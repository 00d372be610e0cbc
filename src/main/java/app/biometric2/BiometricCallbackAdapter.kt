/*
 * The biometric prompt's callback for the host activity's authentication gate (kind 1: payment
 * authentication). Success goes to the listener's biometric path; an error, including the
 * negative button, sends the user on to the passcode with the prompt's error text. A single
 * unrecognised attempt keeps the prompt open, so it is not passed on.
 */
package app.biometric2

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.callback.ChangeListener

class BiometricCallbackAdapter(
    val kind: Int,
    val activity: FragmentActivity,
    private val listener: ChangeListener
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        listener.onBiometricAuthSuccess()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        listener.onPasscodeAuth(errString.toString())
    }
}
