/*
 * Receives passcode, voucher, dialog-close, error and loading events for one PaymentFragment.
 * Cancel and close both dismiss timeoutDialog and finish the host with RESULT_OK and
 * success=false, so callers must read that extra rather than the result code. Errors and loading
 * changes are acted on only while isCardValid is true.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import app.dialog.CancelCloseListener
import enums.ErrorCode
import app.enums.PassCodeAction
import event.BaseEvent
import payment.adapter.PassCodeListener
import io.sentry.I0_2
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel

class PassCodeCallback(
    val fragment: PaymentFragment,
): PassCodeListener, BaseEvent, CancelCloseListener {
    override fun onVoucherApplied(voucher: VoucherModel) {
        val paymentFragment = fragment
        // The voucher amount replaces discountAmount rather than adding to it, and the text
        // refresh comes after it so the text shows the new amount.
        paymentFragment.discountAmount = voucher.voucherAmount
        paymentFragment.updateTransferText()
        paymentFragment.updatePaymentSummary()
    }

    override fun onCancel() {
        val paymentFragment = fragment
        // timeoutDialog is force-unwrapped, so cancel and close must only arrive after that dialog
        // has been created.
        paymentFragment.timeoutDialog!!.dismiss()
        val intent =
            Intent().apply {
                putExtra("success", false)
            }
        paymentFragment.requireActivity().setResult(Activity.RESULT_OK, intent)
        paymentFragment.requireActivity().finish()
    }

    override fun onClose() {
        val paymentFragment = fragment
        paymentFragment.timeoutDialog!!.dismiss()
        val intent =
            Intent().apply {
                putExtra("success", false)
            }
        paymentFragment.requireActivity().setResult(Activity.RESULT_OK, intent)
        paymentFragment.requireActivity().finish()
    }

    override fun onError(error: BaseErrorModel) {
        val paymentFragment = fragment
        if (paymentFragment.isCardValid) {
            // A wrong passcode is matched either by code or by a case-insensitive message check.
            // It reopens passcode input showing the error's message, and any other error gets a
            // failure dialog.
            if (error.resCode == ErrorCode.PassCodeWrong.value ||
                error.resMessage.uppercase().contains("PASSCODE INVALID")) {
                paymentFragment.showPassCodeDialog(error.getErrorMessage,
                    PassCodeAction.InputPassCode, I0_2(16, PassCodeAction.InputPassCode, paymentFragment)
                )
            } else {
                paymentFragment.showFailureDialog("", error.getErrorMessage)
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        val paymentFragment = fragment
        if (paymentFragment.isCardValid) {
            paymentFragment.setLoading(isLoading)
        }
    }
}
