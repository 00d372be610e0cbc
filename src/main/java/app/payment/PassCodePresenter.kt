/*
 * Routes passcode-dialog, loading, error and voucher callbacks into the payment fragment. Both
 * authentication paths record whether biometrics were used and then call
 * PaymentFragment2.submitPayment, but only while the fragment's countdown is still running. An
 * error either reopens passcode entry when it is a wrong-passcode case or ends on the result
 * screen.
 */
package app.payment

import enums.ErrorCode
import io.sentry.I0_2
import app.enums.PassCodeAction
import payment.adapter.PassCodeListener
import event.BaseEvent
import app.callback.ChangeListener
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel

class PassCodePresenter(
    private val fragment: PaymentFragment2
) : PassCodeListener, BaseEvent, ChangeListener {

    override fun onBiometricAuthSuccess() {
        // Once countdownSeconds reaches zero, authentication is ignored, so an expired session
        // never submits.
        if (fragment.countdownSeconds > 0) {
            fragment.useBiometric = true
            fragment.log("auth with biometric")
            fragment.submitPayment()
        }
    }

    override fun onPasscodeAuth(errMessage: String) {
        if (fragment.countdownSeconds > 0) {
            fragment.useBiometric = false
            fragment.log("auth with passcode")
            fragment.submitPayment()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (fragment.isViewCreated()) {
            fragment.setLoading(isLoading)
        }
    }

    override fun onError(error: BaseErrorModel) {
        fragment.run {
            if (!isViewCreated()) return
            // A wrong passcode is recognised either by resCode or by message text, compared in
            // upper case. For example, "Passcode invalid" matches even when the code differs. Any
            // other error goes to the result screen.
            if(error.resCode != ErrorCode.PassCodeWrong.value &&
                error.resMessage.uppercase().contains("PASSCODE INVALID".uppercase()).not()){
                fragment.showResultScreen("", error.getErrorMessage)
                return
            }
            val action = PassCodeAction.InputPassCode
            // The dialog's listener reopens input with the same InputPassCode action, so the user
            // can retry without leaving the flow.
            showPassCodeDialog(error.getErrorMessage, action, I0_2(16, action, this))
        }
    }

    override fun onVoucherApplied(voucher: VoucherModel) {
        // The new discount is stored before the two refresh calls below run.
        fragment.discountAmount = voucher.voucherAmount
        fragment.updateDiscountText()
        fragment.recalculateRemaining()
    }


}
