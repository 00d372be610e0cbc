/*
 * Reacts to passcode and biometric events during payment authentication and to errors from the
 * authenticate call. Errors split three ways: a locked passcode shows the remaining lock time, and
 * a wrong passcode reopens the input dialog. Anything else shows the result screen with the
 * fragment's current transactionId.
 */
package app.payment.confirm

import app.cache.RouterUtils
import app.cache.SdkState
import app.dialog.PassCodeListener
import app.enums.PassCodeAction
import event.BaseEvent
import app.callback.ChangeListener
import app.payment.confirm.ConfirmPaymentFragment2.Companion.showBankErrorDefault
import app.payment.confirm.ConfirmPaymentFragment2.Companion.submitPayment
import io.sentry.hints.isPassCodeLocked
import io.sentry.hints.isWrongPassCode
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import java.util.Date

class PasscodeListener(
    private val fragment: ConfirmPaymentFragment2,
) : PassCodeListener, BaseEvent, ChangeListener {
    override fun onError(error: BaseErrorModel) {
        if (!fragment.isBindingReady() || SdkState.initialized) return
        when {
            error.isPassCodeLocked() -> {
                // seconds left of the 180 second lock
                val delayInSeconds: Long =
                    180L
                        .minus(
                            (Date().time.minus(SdkState.lastUpdated?.time ?: 0L)) / 1000,
                        ).run {
                            if (this < 0) 0 else this
                        }
                fragment.showAuthError(delayInSeconds, error.getErrorMessage)
            }
            error.isWrongPassCode() -> {
                fragment.showPassCodeDialog(error.getErrorMessage, PassCodeAction.InputPassCode, fragment.passCodeListener)
            }
            else -> {
                fragment.showResultScreen(fragment.transactionId, error.getErrorMessage)
            }
        }
    }

    override fun onPasscodeEntered(passcode: String) {
        // A non-empty passcode opens the authentication screen again with a fresh listener, while
        // an empty one goes straight to processPayment.
        if (passcode.isNotEmpty()) {
            RouterUtils.showAuthenticationPayment(fragment.requireActivity(), PasscodeListener(fragment))
        } else {
            fragment.processPayment()
        }
    }

    override fun onBiometricAuthSuccess() {
        // The flag is set before authenticatePayment is called. onBiometricFailed clears it the
        // same way and ignores the message.
        fragment.useBiometric = true
        fragment.authenticatePayment()
    }

    override fun onPasscodeAuth(errMessage: String) {
        fragment.useBiometric = false
        fragment.authenticatePayment()
    }

    override fun onLoadingChanged(loading: Boolean) {
        if (fragment.isBindingReady()) fragment.setLoading(loading)
    }
}
