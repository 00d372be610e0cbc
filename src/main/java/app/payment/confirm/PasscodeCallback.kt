/*
 * Handles passcode entry, loading and error events for ConfirmPaymentFragment. A non-empty
 * passcode submits the payment, and an empty one shows the result screen. Variant 1 sorts errors
 * into an OTP retry with a countdown, passcode re-entry or the result screen. Other variants first
 * clear the session token, then choose between passcode re-entry and the result screen.
 */
package app.payment.confirm

import app.cache.SdkState
import app.dialog.PassCodeListener
import enums.ErrorCode
import app.enums.PassCodeAction
import event.BaseEvent
import io.sentry.hints.isOtpWrong
import io.sentry.hints.isPasscodeWrong
import java.util.Date
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

internal class PasscodeCallback(
    private val fragment: ConfirmPaymentFragment,
    private val variant: Int
) : PassCodeListener, BaseEvent {

    override fun onPasscodeEntered(passcode: String) {
        if (passcode.isNotEmpty()) {
            fragment.submitPayment()
        } else {
            fragment.showResult()
        }
    }

    override fun onLoadingChanged(status: Boolean) {
        // The variant does not change loading handling; the loading state is updated only while
        // the binding is alive.
        when (variant) {
            1 -> {
                if (fragment.isBindingAlive()) {
                    fragment.setLoading(status)
                }
            }

            else -> {
                if (fragment.isBindingAlive()) {
                    fragment.setLoading(status)
                }
            }
        }

    }

    override fun onError(error: BaseErrorModel) {
        when (variant) {
            1 -> {
                if (fragment.isBindingAlive() && !SdkState.initialized) {
                    // OTP is tested before passcode, so an error matching both restarts bank
                    // payment.
                    if (error.isOtpWrong) {
                        val lastTimeOTP = SdkState.lastUpdated ?: Date(0)
                        // The timeout is 180 minus the seconds since SdkState.lastUpdated, clamped
                        // at zero. An update 50 seconds ago gives 130, one over 180 seconds ago
                        // gives 0, and a null becomes Date(0), which also gives 0.
                        var secondsSinceLastUpdate = 180 - (Date().time - lastTimeOTP.time) / 1000
                        if (secondsSinceLastUpdate < 0) {
                            secondsSinceLastUpdate = 0
                        }

                        val timeout = secondsSinceLastUpdate

                        fragment.startBankPayment(timeout, error.getErrorMessage)
                    } else if (error.isPasscodeWrong) {
                        fragment.showPassCodeDialog(
                            error.getErrorMessage, PassCodeAction.InputPassCode, PasscodeCallback(fragment, variant)
                        )
                    } else {
                        fragment.navigateToResult(fragment.passCode2, error.getErrorMessage)
                    }
                }
            }

            else -> {
                if (fragment.isBindingAlive()) {
                    // The session token is cleared on every error while the binding is alive, even
                    // when SdkState.initialized is true and nothing else follows.
                    SdkState.userSessionToken = ""

                    if (!SdkState.initialized) {
                        // A passcode error is recognized by code or by 'PASSCODE INVALID' in the
                        // upper-cased message. It reopens the input dialog with the fragment's
                        // listener.
                        if (
                            error.resCode != ErrorCode.PassCodeWrong.value
                            && error.resMessage.uppercase().contains("PASSCODE INVALID").not()
                        ) {
                            fragment.navigateToResult(error.traceNumber, error.getErrorMessage)
                        } else {
                            fragment.showPassCodeDialog(
                                error.getErrorMessage, PassCodeAction.InputPassCode, PasscodeCallback(fragment, variant)
                            )
                        }
                    }
                }
            }
        }

    }
}
