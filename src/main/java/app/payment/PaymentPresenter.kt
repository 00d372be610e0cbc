/*
 * Handles source-of-funds, top-up and OTP callbacks for the payment fragment. Starting opens the
 * payment flow through passcodeLauncher. Completing launches TopupActivity through
 * linkBankLauncher, asking for the shortfall. Confirming an OTP writes a fresh audit number and
 * the OTP onto the fragment's shared paymentRequest, then submits it with a CallbackAdapter of
 * type OTP; resending uses type RESEND_OTP, so each chooses its own error handling. Loading
 * changes are also copied into SdkState.cachedDeviceFlag.
 */
package app.payment

import android.content.Intent
import app.cardinput.SourceCallback
import app.dialog.OtpCallback
import event.BaseEvent
import enums.ActionType as FlowEnum
import app.cache.SdkState
import java.util.UUID
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

class PaymentPresenter(
    private val fragment: PaymentFragment2
) : BaseEvent, SourceCallback, OtpCallback {

    override fun onStart() {
        fragment.log("select add link bank")
        fragment.openPaymentFlow(flowEnum = FlowEnum.Payment.value, launchV4Activity = fragment.authResultLauncher)

    }

    override fun onComplete() {
        fragment.log("onPress topup more")
        // Points count as a discount only while the use-point switch is checked; otherwise the
        // discount is zero.
        val discount = if (fragment.binding!!.switchToggle.isChecked) fragment.pointsUsed else 0
        val intent = Intent(fragment.requireActivity(), TopupActivity::class.java).apply {
            putExtra("flowEnum", FlowEnum.Payment.value)
            // Shortfall is remaining minus balance minus discount. For example, remaining 500000,
            // balance 200000 and discount 50000 give "250000", sent as a string extra.
            putExtra(
                "amountTopup",
                (fragment.remainingAmount- fragment.balanceModel.balance - discount).toString()
            )
        }
        fragment.cardResultLauncher.launch(intent)

    }

    override fun onSubmit(otp: String) {
        // A new upper-cased UUID is made on every confirmation, so each submit, including a retry
        // after a wrong OTP, carries its own audit number.
        val transId = UUID.randomUUID().toString().uppercase()
        fragment.paymentRequest.auditNumber = transId
        // The request's method must already hold a bank; the non-null assertion throws otherwise.
        fragment.paymentRequest.method.bank!!.otp = otp
        fragment.paymentViewModel.submitPayment(
            fragment.paymentRequest,
            CallbackAdapter(fragment, CallbackAdapter.Companion.OTP)
        )
    }

    override fun onResend() {
        fragment.log("onPress resend otp")
        fragment.paymentViewModel.requestOtp(
            CallbackAdapter(fragment, CallbackAdapter.Companion.RESEND_OTP)
        )
    }

    override fun onSourceLoaded(sourceModel: SourceResponseModel) {
        fragment.log("select SOF: {${sourceModel.id}, bankId: ${sourceModel.bankId}}")
        // The chosen source is stored first, because the two refresh calls after it follow the new
        // selection.
        fragment.sourceResponse = sourceModel
        fragment.updateErrorVisibility()
        fragment.updatePayButton()
    }

    override fun onError(error: BaseErrorModel) {
        // With a linked bank, source selection reopens before the error dialog appears.
        if (fragment.hasLinkBank){
            CustomMethodPayment.openSourceSelection(fragment.binding!!.methodPayment, fragment, this)
        }
        fragment.showErrorDialog(error.getErrorMessage)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        fragment.setLoading(isLoading)
        SdkState.cachedDeviceFlag = isLoading
    }

    override fun onClose() {}
}
