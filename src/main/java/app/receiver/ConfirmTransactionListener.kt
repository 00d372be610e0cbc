/*
 * Handles errors, loading and OTP dialog events during the confirm step for
 * ConfirmTransferFragment. Once an OTP is entered, it stamps the transfer request and sends it,
 * leaving OTP and final errors to ConfirmErrorListener with kind 1. OTP resends use kind 0.
 */
package app.receiver

import event.BaseEvent
import app.cache.SdkState
import app.dialog.OtpCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class ConfirmTransactionListener(private val fragment: ConfirmTransferFragment) : BaseEvent,
    OtpCallback {

    override fun onError(error: BaseErrorModel) {
        if (fragment.isBindingReady()) {
            SdkState.androidId
            // An error clears the session token; the result screen is shown only when the SDK is
            // not initialized, and nothing happens before the binding is ready.
            SdkState.userSessionToken = ""
            if (!SdkState.initialized){
                fragment.showResultScreen(error.traceNumber, error.getErrorMessage)
            }

        }

    }

    override fun onLoading(boolean: Boolean) {
        if (fragment.isBindingReady()) {
            fragment.setLoading(boolean)
        }
    }

    override fun onResend() {
        fragment.confirmTransactionViewModel.requestOtp(ConfirmErrorListener(fragment,0))
    }

    override fun onClose() {
        fragment.isPending = false
    }

    override fun onSubmit(otp: String) {
        fragment.transferRequest?.apply {
            val date = Calendar.getInstance().time
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            val formattedDate = sdf.format(date)
            // The audit number is a random prefix from 1 to 998 followed by a 14-digit
            // yyyyMMddHHmmss timestamp, so a prefix of 7 gives 15 characters and the total ranges
            // from 15 to 17.
            auditNumber = Random.nextInt(1, 999).toString() + formattedDate
        }

        // The OTP is set only if method and bank are present; the transfer call below still
        // requires a non-null request.
        fragment.transferRequest?.method?.bank
            ?.otp = otp

        fragment.confirmTransactionViewModel.transferDirect(fragment.transferRequest!!, ConfirmErrorListener(fragment,1))
    }
}
