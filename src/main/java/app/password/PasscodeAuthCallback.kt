/*
 * Serves as both the OTP listener and the loading and error event sink for checking the current
 * passcode, carrying a retry flag. onPasscodeEntered takes a session token from i_2.Z, stores it
 * in SdkState and writes i_2.T of passcode and token into currentAuthRequest. It then
 * authenticates through a new AuthOperation whose event handler is a fresh PasscodeAuthCallback
 * with the same retry. That way errors from that round come back to onError.
 */
package app.password

import app.cache.SdkState
import app.dialog.OtpCallback
import event.BaseEvent
import auth.AuthOperation
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class PasscodeAuthCallback(
    private val fragment: PasswordAndSecurityFragment,
    private val retry: Boolean
) : OtpCallback, BaseEvent {

    override fun setLoading(isLoading: Boolean) {
        val f = fragment
        if (f.isViewReady()) {
            BaseBellaNoFragment.setLoading(f, isLoading, false, null, 6)
        }
    }

    override fun onSubmit(passcode: String) {
        val sessionToken = i_2.Z()
        SdkState.userSessionToken = sessionToken
        fragment.currentAuthRequest.authValue = i_2.T(passcode, sessionToken)
        val vm = fragment.passwordAndSecurityViewModel
        val callback = PasscodeAuthCallback(
            fragment = fragment,
            retry = retry
        )
        val request = fragment.currentAuthRequest
        // If not connected, authValue and SdkState.userSessionToken are already overwritten but no
        // request is sent.
        val connected = i_2.w0(vm.connectionState, 6)
        if (connected) {
            val eventBase = callback
            val operations = AuthOperation(eventBase, 17)
            val liveData = vm.authResult
            operations.authenticate(request, liveData)
        }
    }

    override fun onResend() {
        val vm = fragment.passwordAndSecurityViewModel
        val connected = i_2.w0(vm.connectionState, 6)
        if (!connected) return
        val liveData = vm.statusResult
        val operations = vm.authOperation
        operations.requestOtp(liveData, "PASSCODE")
    }

    override fun onError(error: BaseErrorModel) {
        val f = fragment
        if (!f.isViewReady()) return
        // When i_2.s0 holds, the input reopens with i_2.k0() as its time and this callback's retry
        // flag; otherwise the error message goes to a dialog.
        if (i_2.s0(error)) {
            // reopen the passcode input with the remaining time
            val remaining = i_2.k0()
            val message = error.getErrorMessage
            f.showInputDialog(remaining, retry, message)
        } else {
            val message = error.getErrorMessage
            f.showErrorDialog(message)
        }
    }

    override fun onClose() {
    }
}
