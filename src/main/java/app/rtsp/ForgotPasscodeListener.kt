/*
 * The passcode-dialog listener of the forgot-passcode step: the new passcode the user enters is
 * kept in the screen's forgot-passcode request, beside the auth code the server returned.
 */
package app.rtsp

import app.dialog.PassCodeListener
import passcode.BaseBellaNoFragment

class ForgotPasscodeListener(private val fragment: BaseBellaNoFragment) : PassCodeListener {
    override fun onPasscodeEntered(passcode: String) {
        fragment.forgotPassCodeRequest.newPasscode = passcode
    }
}
