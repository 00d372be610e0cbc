/*
 * Connects the OTP dialog to the payment. A submitted code is written into the fragment's shared
 * paymentRequest with a fresh audit number, and the payment is sent again through the view model.
 * Closing the dialog clears the fragment's lock and biometric flags.
 */
package app.confirmpay

import app.dialog.OtpCallback
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import java.util.Locale
import java.util.UUID

class OtpPaymentCallback(private val fragment: ConfirmPayFragment) : BaseEvent, OtpCallback {

    override fun onError(error: BaseErrorModel) {
        if (fragment.hasBinding()) {
            fragment.log("call api forgot passcode: ${error.getErrorMessage}")
            fragment.showErrorDialog(error.getErrorMessage)
        }
    }

    override fun onSubmit(otp: String) {
        fragment.log("call api confirmOtpPayment")
        // Each submission gets a new upper-case UUID, so every retry carries a different audit
        // number.
        val auditNumber = UUID.randomUUID().toString().uppercase(Locale.ROOT)

        fragment.paymentRequest.apply {
            this.auditNumber = auditNumber
            this.method.bank!!.otp = otp
        }

        fragment.confirmPayGJoyViewModel.startInAppPayment(
            fragment.paymentRequest,
            ConfirmPayCallback(fragment, 1)
        )
    }

    override fun onClose() {
        fragment.isLocked = false
        fragment.isBiometric = false
    }

    override fun onResend() {
        // A new callback is built for each OTP request instead of reusing this one.
        fragment.confirmPayGJoyViewModel.requestOtp(OtpPaymentCallback(fragment))
    }

    override fun showLoading(status: Boolean) {
        if (fragment.hasBinding()) {
            fragment.showLoading(status)
        }
    }

}
