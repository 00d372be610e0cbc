/*
 * Forwards loading changes and API errors from payment calls to ConfirmPaymentFragment, and both
 * kinds handle loading the same way. Kind 0 handles the payment call: while the fragment is bound
 * it clears the session token, and it shows an error result only while SdkState.initialized is
 * false. Any other kind handles OTP confirmation, where a wrong OTP goes back to OTP entry and
 * every other error ends on the result screen.
 */
package app.confirmpay

import app.cache.SdkState
import enums.ErrorCode
import event.BaseEvent
import java.util.Locale
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class PaymentErrorCallback(private val fragment: ConfirmPaymentFragment, private val kind: Int) : BaseEvent {
    override fun onLoading(loading: Boolean) {
        when (kind) {
            0 -> {
                fragment.run {
                    if (hasBinding()) {
                        setLoading(loading)
                    }
                }
            }

            else -> {
                fragment.run {
                    if (hasBinding()) {
                        setLoading(loading)
                    }
                }
            }
        }
    }

    override fun onError(error: BaseErrorModel) {
        when (kind) {
            0 -> {
                fragment.run {
                    if (hasBinding()) {
                        SdkState.userSessionToken = ""
                        log("call api payment error: ${error.getErrorMessage}")
                        if (!SdkState.initialized) {
                            goToResultTransaction("", error.getErrorMessage)
                        }
                    }
                }
            }

            else -> {
                fragment.run {
                    if (hasBinding() && !SdkState.initialized) {
                        log("call api confirmOtpPayment error: ${error.getErrorMessage}")
                        // An error counts as a wrong OTP when resCode equals ErrorCode.OtpWrong or
                        // resMessage contains "OTP INVALID" in any letter case. For example, "otp
                        // invalid, retry" skips the result screen.
                        if (error.resCode != ErrorCode.OtpWrong.value && !error.resMessage.uppercase(
                                Locale.ROOT
                            ).contains("OTP INVALID".uppercase(Locale.ROOT))
                        ) {
                            goToResultTransaction("", error.getErrorMessage)
                            return
                        }
                        // Wrong OTP: show the OTP dialog again with the error message
                        showInputOtpDialog(error.getErrorMessage, false)
                    }
                }
            }
        }
    }
}
