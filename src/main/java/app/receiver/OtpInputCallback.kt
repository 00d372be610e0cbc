/*
 * Handles the OTP dialog for a transfer. A submitted code is written into the pending request and
 * sent through transferDirect. A resend asks for a new OTP, and errors and loading go to the
 * fragment. The transfer uses ConfirmResultCallback branch 1, and the resend uses branch 0.
 */
package app.receiver

import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random
import app.cache.SdkState
import event.BaseEvent
import app.dialog.OtpCallback
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

/**
 * Handles OTP input events for [ConfirmTransferFragment].
 */
class OtpInputCallback(private val fragment: ConfirmTransferFragment) : BaseEvent, OtpCallback {

    override fun onError(error: BaseErrorModel) {
        if (!fragment.isBindingReady()) return
        // The session token is cleared on every error while the view is attached. The result
        // screen opens only when no transaction is marked as ongoing.
        SdkState.userSessionToken = ""
        if (!SdkState.isOngoingTransaction) fragment.showResultScreen(error.traceNumber, error.getErrorMessage)
    }

    override fun onSubmit(otp: String) {
        fragment.run {
            val transferRequestModel = transferRequest
            // The audit number is a random prefix from 1 to 998 followed by a 14-digit
            // yyyyMMddHHmmss timestamp, so it is 15 to 17 characters long. For example, prefix 57
            // gives 16 characters.
            transferRequestModel?.auditNumber =
                Random.nextInt(1, 999).toString() +
                        SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
            val bank = transferRequestModel?.method?.bank
            bank?.otp = otp
            // transferRequest must be non-null here, because the !! throws otherwise, even though
            // the safe calls above tolerate null.
            confirmTransactionViewModel.transferDirect(transferRequest!!, ConfirmResultCallback(fragment, 1))
        }
    }

    override fun onResend() {
        fragment.confirmTransactionViewModel.requestOtp(ConfirmResultCallback(fragment, 0))
    }

    override fun onClose() {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (fragment.isBindingReady()) fragment.setLoading(isLoading)
    }
}
