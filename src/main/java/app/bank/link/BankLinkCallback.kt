/*
 * Relays events from the bank-link view into LinkBankFragment, acting on its fields directly:
 * errors either end in the result screen or reopen the OTP dialog, success scrolls the form down,
 * and loading changes pass straight through.
 */
package app.bank.link

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import event.BaseEvent
import app.cardinput.BooleanCallback
import enums.ErrorCode
import enums.TransactionStatus
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class BankLinkCallback(val fragment: LinkBankFragment) : BooleanCallback, BaseEvent {
    override fun onError(error: BaseErrorModel) {

        // Only when i_2.s0 returns false does the flow end in a failed result screen; status is
        // set to pending only for the ProcessingLinkBank code, so other codes leave it absent.
        if (!i_2.s0(error)) {
            val bundle = Bundle().apply {
                if (error.resCode == ErrorCode.ProcessingLinkBank.value) putString(
                    "status",
                    TransactionStatus.PENDING.value
                )
                putBoolean("success", false)
                putString("errMessage", error.getErrorMessage)
                putString(
                    "titleHeader",
                    "${
                        i_2.c0(
                            fragment.requireContext(),
                            R.string.auth_refund_money_to_bank,
                            true
                        )
                    } ${fragment.bank.bankShortName}"
                )
            }
            fragment.navigateToResult(bundle)
            return
        }



        // Otherwise the user stays on the form and the OTP dialog is shown again with the
        // fragment's requestId and a verification error message.
        val errMsg = i_2.c0(
            fragment.requireContext(),
            R.string.the_verification_is_not_correct,
            true
        )
        fragment.log(log = errMsg)
        fragment.showOtpDialog(fragment.requestId, errMsg)
    }

    override fun onResult(success: Boolean) {
        if (success) {
            try {
                // The scroll runs 300 ms later on the main thread; the safe calls skip it if the
                // fragment's binding has been released by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                }, 300)
            } catch (e: Exception) {
                fragment.log(log = e.message + "error when scrollview to bottom: ", exception = e)
            }
        }
    }

    override fun showLoading(isShow: Boolean) {
        fragment.setLoading(isShow)
    }
}
