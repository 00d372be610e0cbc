/*
 * Receives loading, error and OTP-dialog events for ConfirmPaymentFragment, and loading and errors
 * are ignored once the fragment has no binding. Resending asks the view model for a new OTP, with
 * a fresh instance of this class as the callback. Submitting writes the OTP onto the request's
 * bank method and restarts the in-app payment, whose errors go to PaymentErrorCallback kind 1.
 */
package app.confirmpay

import app.dialog.OtpCallback
import event.BaseEvent
import java.util.Locale
import java.util.UUID
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class PaymentCallback(private val fragment: ConfirmPaymentFragment) : BaseEvent, OtpCallback {
    override fun onLoading(loading: Boolean) {
        with(fragment) {
            if (hasBinding()) {
                setLoading(loading)
            }
        }
    }

    override fun onError(error: BaseErrorModel) {
        with(fragment) {
            if (hasBinding()) {
                log("call api forgot passcode: ${error.getErrorMessage}")
                showErrorDialog(error.getErrorMessage)
            }
        }
    }

    override fun onClose() {

    }

    override fun onResend() {
        with(fragment) {
            confirmPayGJoyViewModel.requestOtp(PaymentCallback(fragment))
        }
    }

    override fun onSubmit(otp: String) {
        with(fragment) {
            log("call api confirmOtpPayment")
            // Every submission gets a new uppercase UUID as its auditNumber, so each OTP retry
            // carries a distinct audit value.
            val auditNumber = UUID.randomUUID().toString().uppercase(Locale.ROOT)
            val requestModel = requestModel
            requestModel.auditNumber = auditNumber
            with(requestModel.method.bank!!) {
                this.otp = otp
            }
            with(confirmPayGJoyViewModel) {
                startInAppPayment(requestModel, PaymentErrorCallback(fragment, 1))
            }
        }
    }
}
