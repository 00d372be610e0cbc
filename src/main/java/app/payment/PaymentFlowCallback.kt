/*
 * Handles source selection, OTP entry, and the link-bank and top-up launches for a
 * PaymentFragment's payment. onStart launches the link flow through resultLauncher, and onComplete
 * launches TopupActivity through authLauncher. Each result therefore returns to the callback that
 * launcher was registered with. Choosing a source stores it on the fragment and recomputes the
 * balance and button. OTP submit and resend go to paymentViewModel, each with an OtpCallback whose
 * mode selects how errors are handled.
 */
package app.payment

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.content.Intent
import app.cache.SdkState
import app.cardinput.SourceCallback
import app.dialog.OtpCallback
import enums.ActionType
import event.BaseEvent
import java.util.UUID
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

class PaymentFlowCallback(
    val fragment: PaymentFragment,
): SourceCallback, BaseEvent, OtpCallback {
    override fun onError(error: BaseErrorModel) {
        val paymentFragment = fragment
        if (paymentFragment.hasLinkBank) {
            // The source list is reopened, with this as its callback, only for users who have a
            // linked bank. The error dialog is shown either way.
            CustomMethodPayment.openSourceSelection(paymentFragment.binding!!.methodPayment, fragment, this)
        }
        paymentFragment.showErrorDialog(error.getErrorMessage)
    }

    override fun onStart() {
        val paymentFragment = fragment
        paymentFragment.log("select add link bank")
        paymentFragment.openPaymentFlow(flowEnum = ActionType.Payment.value, launchV4Activity = paymentFragment.resultLauncher)
    }

    override fun onComplete() {
        val paymentFragment = fragment
        paymentFragment.log("onPress topup more")
        // The top-up amount is remainingBalance minus the wallet balance minus the voucher when
        // the switch is on. For example, 150000 - 100000 - 20000 gives "30000", which is sent as a
        // string.
        val voucherDiscount = if (paymentFragment.binding!!.switchToggle.isChecked) paymentFragment.voucherAmount else 0
        val topupIntent =
            Intent(paymentFragment.requireActivity(), TopupActivity::class.java)
                .apply {
                    putExtra("flowEnum", ActionType.Payment.value)
                    putExtra(
                        "amountTopup",
                        (paymentFragment.remainingBalance - paymentFragment.balanceModel.balance - voucherDiscount).toString(),
                    )
                }
        paymentFragment.authLauncher.launch(topupIntent)
    }

    override fun onSubmit(otp: String) {
        val paymentFragment = fragment
        // Each OTP submit writes a fresh uppercase UUID audit number into the shared
        // paymentRequest in place. bank is force-unwrapped, so the request must already carry a
        // bank method.
        val auditNumber =
            UUID.randomUUID().toString().uppercase()
        val request = paymentFragment.paymentRequest.apply { this.auditNumber = auditNumber }
        request.method.bank!!.otp = otp
        paymentFragment.paymentViewModel!!.submitPayment(request, OtpCallback(paymentFragment, 2))
    }

    override fun onSourceLoaded(sourceModel: SourceResponseModel) {
        val fragment = fragment
        fragment.log("select SOF: {" + sourceModel.id + ", bankId: " + sourceModel.bankId + "}")
        fragment.sourceModel = sourceModel
        fragment.updateRemainingBalance()
        fragment.updatePayButton()
    }

    override fun onClose() {
        val paymentFragment = fragment
        // Closing reverts the two flags that ResultCallback sets before it submits.
        paymentFragment.isReady = false
        paymentFragment.isBiometric = false
    }

    override fun onResend() {
        val paymentFragment = fragment
        paymentFragment.log("onPress resend otp")
        paymentFragment.paymentViewModel!!.requestOtp(OtpCallback(paymentFragment, 0))
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        fragment.setLoading(isLoading)
        // Unlike the other callbacks, this one also mirrors the loading state into
        // SdkState.cachedDeviceFlag and does not check isCardValid.
        SdkState.cachedDeviceFlag = isLoading
    }
}
