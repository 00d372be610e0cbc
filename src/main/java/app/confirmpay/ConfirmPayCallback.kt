/*
 * Receives loading and error events from the payment flow and passes them to the owning
 * ConfirmPayFragment. Kind 0 serves the payment call and any other kind serves the OTP
 * confirmation call. Every event is dropped once the fragment's binding is gone.
 */
package app.confirmpay

import app.cache.SdkState
import enums.ErrorCode
import event.BaseEvent
import java.util.Locale
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

// kind 0 handles the payment call, any other kind the OTP confirmation call
class ConfirmPayCallback(
    val fragment: ConfirmPayFragment,
    val kind: Int
) : BaseEvent {

    /**
     * Both kinds only toggle the fragment's loading state.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        when (kind) {
            0 -> {
                val f = fragment
                if (!f.hasBinding()) return
                f.setLoading(isLoading)
            }
            else -> {
                val f = fragment
                if (!f.hasBinding()) return
                f.setLoading(isLoading)
            }
        }
    }

    override fun onError(value: BaseErrorModel) {
        when (kind) {
            0 -> {
                val f = fragment
                if (!f.hasBinding()) return
                // The session token is cleared before the initialized check, so it is cleared even
                // when no result screen follows.
                SdkState.userSessionToken = ""
                f.log(value.getErrorMessage + "call api payment error: ")
                if (SdkState.initialized) return
                f.navigateToResult("", value.getErrorMessage)
            }
            else -> {
                val f = fragment
                if (!f.hasBinding()) return
                if (SdkState.initialized) return
                f.log(value.getErrorMessage + "call api confirmOtpPayment error: ")
                // A wrong OTP is either the OtpWrong code or a message containing OTP INVALID in
                // any letter case. Only then is the OTP dialog shown again instead of the result
                // screen.
                val hitCap = value.resCode == ErrorCode.OtpWrong.value ||
                        (value.resMessage.uppercase(Locale.ROOT).contains(
                            "OTP INVALID".uppercase(Locale.ROOT)
                        ))
                if (!hitCap) {
                    f.navigateToResult("", value.getErrorMessage)
                    return
                }
                f.showInputOtpDialog(value.getErrorMessage)
            }
        }
    }
}
