/*
 * Forwards errors and loading changes to the confirmation fragment, with kind choosing the target.
 * Kinds 0 and 1 handle errors the same way and drive the page loading state. Any other kind
 * ignores errors and only toggles the wallet balance spinner.
 */
package app.payment.confirm

import app.cache.SdkState
import enums.ErrorCode
import event.BaseEvent
import app.payment.confirm.ConfirmPaymentFragment2.Companion.showBankErrorDefault
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class ErrorListener(
    private val fragment: ConfirmPaymentFragment2,
    private val kind: Int,
) : BaseEvent {
    override fun onError(error: BaseErrorModel) {
        when (kind) {
            0 -> {
                // Nothing is shown once the binding is gone or SdkState.initialized is true.
                if (!fragment.isBindingReady() || SdkState.initialized) return
                // An OTP error is matched by its code or by OTP INVALID in the message, in any
                // letter case, and goes to the auth error view with 0 as the first argument. Every
                // other error ends on the result screen with the trace number.
                if (error.resCode != ErrorCode.OtpWrong.value && !error.resMessage.uppercase().contains("OTP INVALID")) {
                    fragment.showResultScreen(transId = error.traceNumber, error.getErrorMessage)
                } else {
                    fragment.showAuthError(0, error.getErrorMessage)
                }
            }
            1 -> {
                if (!fragment.isBindingReady() || SdkState.initialized) return
                if (error.resCode != ErrorCode.OtpWrong.value && !error.resMessage.uppercase().contains("OTP INVALID")) {
                    fragment.showResultScreen(transId = error.traceNumber, error.getErrorMessage)
                } else {
                    fragment.showAuthError(0, error.getErrorMessage)
                }
            }
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        when (kind) {
            0 -> {
                if (fragment.isBindingReady()) fragment.setLoading(loading)
            }
            1 -> {
                if (fragment.isBindingReady()) fragment.setLoading(loading)
            }
            else -> {
                if (fragment.isBindingReady()) fragment.binding!!.methodPayment.setBalanceLoading(loading)
            }
        }
    }
}
