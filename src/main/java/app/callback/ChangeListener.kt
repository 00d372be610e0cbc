/*
 * The answer of the payment authentication gate (RouterUtils.showAuthenticationPayment): the
 * biometric prompt succeeded, or the user goes on with the passcode (no biometric token or device
 * support, or the prompt ended with an error, whose text is passed; empty when none).
 */
package app.callback

interface ChangeListener {
    fun onBiometricAuthSuccess()

    fun onPasscodeAuth(errMessage: String)
}
