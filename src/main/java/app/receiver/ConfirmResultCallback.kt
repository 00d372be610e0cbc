/*
 * Forwards a request's errors and loading state to the confirmation fragment, and the branch
 * chooses how each one is handled.
 */
package app.receiver

import java.util.Locale
import event.BaseEvent
import enums.ErrorCode
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

/**
 * Receives results of OTP requests (branch 0) and transfers (other branches) for [ConfirmTransferFragment].
 */
class ConfirmResultCallback(private val fragment: ConfirmTransferFragment, private val branch: Int) : BaseEvent {

    override fun onError(error: BaseErrorModel) {
        when (branch) {

            0 -> {
                fragment.showErrorDialog(error.getErrorMessage)
            }

            else -> {
                // A wrong OTP is detected either by resCode or by "OTP INVALID" in the message, in
                // any letter case. It resubmits the transfer with amount 0 and the error message.
                // Every other error opens the result screen with the error's trace number.
                if (error.resCode == ErrorCode.OtpWrong.value ||
                    error.resMessage.uppercase(Locale.ROOT).contains("OTP INVALID".uppercase(Locale.ROOT))
                ) {
                    fragment.submitTransferWithDefaults(expireTime = 0L, errMessage = error.getErrorMessage)
                } else fragment.showResultScreen(error.traceNumber, error.getErrorMessage)
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        when (branch) {

            0 -> {
                // Branch 0 sets loading without checking the binding, while the other branch
                // checks it first.
                fragment.setLoading(isLoading)
            }

            else -> {
                if (fragment.isBindingReady()) fragment.setLoading(isLoading)
            }
        }
    }
}
