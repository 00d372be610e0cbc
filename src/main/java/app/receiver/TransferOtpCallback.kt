/*
 * The transfer and OTP-dialog callback of ConfirmTransferFragment2: the transfer's loading and
 * errors go to the screen (a wrong OTP reopens the OTP dialog with the message), an entered OTP is
 * put on the pending request, which is then confirmed directly, and a resend asks for a new OTP.
 */
package app.receiver

import app.dialog.OtpCallback
import enums.ErrorCode
import event.BaseEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class TransferOtpCallback(private val fragment: ConfirmTransferFragment2) : BaseEvent, OtpCallback {
    override fun onError(error: BaseErrorModel) {
        if (error.resCode == ErrorCode.OtpWrong.value || error.resMessage.uppercase(Locale.ROOT).contains("OTP INVALID")) {
            fragment.requestOtp(0L, error.getErrorMessage)
        } else fragment.onError(error)
    }

    override fun onLoading(isLoading: Boolean) = fragment.setBackgroundState(isLoading)

    override fun onClose() {}

    override fun onResend() = fragment.confirmTransactionViewModel.requestOtp(this)

    override fun onSubmit(otp: String) {
        val request = fragment.transferRequest ?: return
        request.auditNumber = Random.nextInt(1, 999).toString() + SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
        request.method?.bank?.otp = otp
        fragment.confirmTransactionViewModel.transferDirect(request, this)
    }
}
