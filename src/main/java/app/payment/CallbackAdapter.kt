/*
 * Adapts a view-model callback to the payment fragment, with the constructor's type choosing how
 * errors are shown. RESEND_OTP shows an error dialog, RESULT goes to the result screen, and any
 * other type, such as OTP, keeps the user on OTP entry only for a wrong OTP. Every branch ignores
 * errors that arrive once the fragment's view is gone.
 */
package app.payment

import event.BaseEvent
import enums.ErrorCode
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class CallbackAdapter(
    private val fragment: PaymentFragment2,
    private val type: Int
) : BaseEvent {

    /**
     * Any type other than 0 or 1 falls to the else branches.
     */
    companion object {
        const val RESEND_OTP = 0
        const val RESULT = 1
        const val OTP = 2
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        when (type) {
            RESEND_OTP, RESULT -> {
                if (fragment.isViewCreated()) fragment.setLoading(isLoading)
            }
            else -> {
                if (fragment.isViewCreated()) fragment.setLoading(isLoading)
            }
        }
    }

    override fun onError(error: BaseErrorModel) {
        when (type) {
            RESEND_OTP -> {
                if (!fragment.isViewCreated()) return
                fragment.showErrorDialog(error.getErrorMessage)
            }
            RESULT -> {
                // The result screen is also skipped while SdkState.isInjectOut is set.
                if (!fragment.isViewCreated() || SdkState.isInjectOut) return
                fragment.showResultScreen("", error.getErrorMessage)
            }
            else -> {
                fragment.run {
                    if (!isViewCreated() || SdkState.isInjectOut) return
                    // A wrong OTP is detected by resCode or by upper-cased message text; every
                    // other error ends on the result screen.
                    if(error.resCode != ErrorCode.OtpWrong.value &&
                        error.resMessage.uppercase().contains("OTP INVALID".uppercase()).not()){
                        fragment.showResultScreen("", error.getErrorMessage)
                        return
                    }
                    val errorMessage = error.getErrorMessage
                    // Only a wrong OTP stays on the current screen, where the message is shown
                    // through showErrorMessage.
                    showErrorMessage(0L, errorMessage)
                }
            }
        }
    }
}
