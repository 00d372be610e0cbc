/*
 * Receives activity results for ConfirmPaymentFragment, with the kind picking the handling. Kind 0
 * reads a transaction status from the returned intent. Any other kind leaves the screen when the
 * result is RESULT_OK.
 */
package app.core

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cache.SdkState
import app.enums.TransactionStatus2
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

class PaymentResultListener2(
    val owner: ConfirmPaymentFragment,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                // A missing intent or extra defaults to New, so only an explicit Success status
                // goes on.
                val status = result.data?.getIntExtra(
                    "transactionStatus",
                    TransactionStatus2.New.value
                ) ?: TransactionStatus2.New.value
                if (status == TransactionStatus2.Success.value) {
                    val activity = owner.requireActivity()
                    // The bank-link flag is set only inside TopupActivity with a non-empty
                    // linkedBankCode, and it is set before source selection reopens.
                    if (activity is TopupActivity && activity.linkedBankCode.isNotEmpty()) {
                        SdkState.bankLinkFlowEnabled = true
                    }
                    owner.binding!!.methodPayment.openSourceSelection(owner, owner, hasNavigation = true)
                }
            }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                owner.handleBackPress()
            }
        }
    }
}
