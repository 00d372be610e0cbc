/*
 * Takes the OTP typed for a payment confirmation and resubmits the pending request through the
 * fragment's view model. A bill is sent when billDetail is set, otherwise a mobile top-up when
 * topupRequest is set, and otherwise the QR payment. Each request gets a new audit number and the
 * OTP on its bank method before sending. Biometric results are also relayed.
 */
package app.payment.confirm

import app.cache.AuthCallback
import app.dialog.OtpCallback as OtpInputListener
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent

internal class PaymentOtpCallback(
    private val fragment: ConfirmPaymentFragment
) : GPayEvent<ArrayList<*>>, AuthCallback, OtpInputListener {

    override fun onSubmit(otp: String) {
        val billDetail = fragment.billDetail
        val dismissListener = fragment.dismissListener

        if (billDetail != null) {
            val payBillRequestModel = fragment.payBillRequest
            // The audit number is a random 1 to 998 followed by the 14-digit yyyyMMddHHmmss local
            // time. A turn of 7 yields 15 characters, and one of 998 yields 17.
            val turn = Random.nextInt(1, 999)
            val time3 = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
            payBillRequestModel.auditNumber = turn.toString() + time3
            // The bill's method must have a bank, or the non-null assertion throws.
            payBillRequestModel.method.bank!!.otp = otp

            fragment.confirmPaymentNewViewModel.payBill(payBillRequestModel, dismissListener)
        } else {
            val topupRequestModel = fragment.topupRequest
            if (topupRequestModel != null) {
                val turn = Random.nextInt(1, 999)
                val time1 = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
                topupRequestModel.auditNumber = turn.toString() + time1
                topupRequestModel.method?.bank?.otp = otp

                // Top-up errors go to OtpCallback variant 1, which restarts bank payment with a
                // zero timeout on a wrong OTP.
                fragment.confirmPaymentNewViewModel.topupMobile(fragment.topupRequest!!, OtpCallback(fragment, 1))
            } else {
                val qrPaymentRequest = fragment.qrPaymentRequest
                val turn = Random.nextInt(1, 999)
                val time2 = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
                qrPaymentRequest.auditNumber = turn.toString() + time2
                qrPaymentRequest.method.bank!!.otp = otp

                fragment.confirmPaymentNewViewModel.payQrInfo(qrPaymentRequest, dismissListener)
            }
        }
    }

    override fun onAuthenResult(result: AuthenResult, base64: String?, progress: String) {
        // Code 1 stores base64 as the auth value and asks for authentication again, and code 0 is
        // ignored. Other codes show the progress text, or the error message when the progress text
        // is empty.
        when (result.code) {
            1 -> {
                fragment.authRequest.authValue = base64 ?: ""
                fragment.requestAuthentication(fragment)
            }

            0 -> {
                // ignore
            }

            else -> {
                if (progress.isNotEmpty()) {
                    fragment.showResult(progress)
                } else {
                    fragment.showResult(result.errorMessage)
                }
            }
        }
    }

    override fun onClose() {
        // Closing the OTP input clears the fragment's submitting and biometric flags.
        fragment.isSubmitting = false
        fragment.useBiometric = false
    }

    override fun callBack(value: ArrayList<*>) {
    }

    override fun onResend() {

    }
}
