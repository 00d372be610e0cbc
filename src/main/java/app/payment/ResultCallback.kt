/*
 * Applies the results of sub-flows back to a PaymentFragment: a fragment-result bundle from
 * verification, and an activity result handled by the branch that mode selects. All work is done
 * by changing owner's fields and calling its methods. binding is force-unwrapped throughout, so
 * results must arrive while the fragment's view exists.
 */
package app.payment

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import app.cache.SdkState
import constants.SourceType
import app.enums.TransactionStatus2 as TransactionStatus
import app.inapp2.InAppParser
import app.enums.PassCodeAction
import io.sentry.I0_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class ResultCallback(
    val owner: PaymentFragment,
    val mode: Int,
): ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        val fragment = owner
        val isSuccess = bundle.getBoolean("isSuccess")
        val isForgotPass = bundle.getBoolean("isForgotPass")

        // Forgot-password is checked first, so a bundle with both flags true never submits. With
        // both flags false, nothing happens.
        if (isForgotPass) {
            fragment.showPassCodeDialog("", PassCodeAction.ForGotPassCodeFromBioMetric, I0_2(16, PassCodeAction.ForGotPassCodeFromBioMetric, fragment))
        } else if (isSuccess) {
            fragment.binding!!.pageLoadingInclude.progressBar.indeterminateTintList =
                ColorStateList.valueOf(i_2.h0())
            fragment.binding!!.pageLoadingInclude.container.setBackgroundColor(Color.TRANSPARENT)
            fragment.binding!!.pageLoadingInclude.container.visibility = View.VISIBLE
            // Both flags are set just before submitPayment runs, so that call sees them as true.
            fragment.isBiometric = true
            fragment.isReady = true
            fragment.submitPayment()
        }
    }

    // mode 0 handles the top-up result; modes other than 0 and 1 handle the add-link-bank result
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
        if (result.resultCode == Activity.RESULT_OK) {
            val fragment = owner
            val intent = result.data
            val rawStatus =
                intent?.getIntExtra("transactionStatus", 2) ?: 2
            val transactionStatus = rawStatus
            if (transactionStatus == TransactionStatus.Success.value) {
                fragment.log("topup more success")
                // On a successful top-up the selection is cleared and the wallet is selected again
                // as a new active source. Remaining balance and the pay button are then recomputed
                // against the refreshed balance.
                fragment.binding!!.layoutWallet.setSelectSof(null)
                fragment.setBalance(SdkState.userProfile.balance)
                val tempSource = SourceResponseModel()
                tempSource.id = SourceType.Wallet.value
                tempSource.active = true
                tempSource.channelId = "BELLANO"
                fragment.sourceModel = tempSource
                fragment.updateRemainingBalance()
                fragment.updatePayButton()
            }
            // This is not an else: Success also reaches it. For example, Success with ibftEnabled
            // false goes to the toast branch and logs "pendingtopup more ", because every status
            // other than Fail gets the "pending" prefix.
            if (transactionStatus == TransactionStatus.New.value || SdkState.ibftEnabled) {
                fragment.finishTransaction()
            } else {
                val prefix = if (transactionStatus == TransactionStatus.Fail.value) "fail" else "pending"
                fragment.log((prefix + "topup more "))
                InAppParser(9).showToast(fragment.requireContext(), transactionStatus = transactionStatus)
            }
        }
            }
            1 -> {
        if (result.resultCode == Activity.RESULT_OK) {
            val fragment = owner
            // Any intent that comes back is ignored, and a non-OK result is dropped.
            fragment.navigateToResult(fragment.pendingNote)
        }
            }
            else -> {
        val fragment = owner
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val rawStatus =
                intent?.getIntExtra("transactionStatus", TransactionStatus.New.value) ?: TransactionStatus.New.value
            val transactionStatus = rawStatus
            fragment.setBalance(SdkState.userProfile.balance)
            if (transactionStatus == TransactionStatus.Success.value) {
                fragment.log("add link bank success")
                if (SdkState.ibftEnabled) {
                    fragment.finishTransaction()
                } else {
                    if (!fragment.hasLinkBank) {
                        fragment.hasLinkBank = SdkState.userProfile.isHadLinkbank
                    }
                    CustomMethodPayment.openSourceSelection(fragment.binding!!.methodPayment, fragment, fragment, show = true)
                }
                fragment.setBalance(SdkState.userProfile.balance)
            } else {
                fragment.log("add link bank fail")
                // Every status other than Success finishes the host with RESULT_OK, isFlowComplete
                // false and status Fail, whatever status was actually returned.
                val returnIntent = Intent()
                returnIntent.putExtra("isFlowComplete", false)
                returnIntent.putExtra("transactionStatus", TransactionStatus.Fail.value)
                fragment.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                fragment.requireActivity().finish()
            }
        }
            }
        }
    }
}
