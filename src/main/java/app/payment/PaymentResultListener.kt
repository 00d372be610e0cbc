/*
 * Receives results from activities that PaymentFragment2 launches, with eid telling which launch
 * the result belongs to. Every branch ignores results other than RESULT_OK. Branch 0 handles a
 * top-up and refreshes the balance and source. Branch 1 goes to the result screen with
 * paymentNote. The remaining branch handles bank linking, either ending the transaction, opening
 * the source picker, or finishing the host activity with a failure.
 */
package app.payment

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cache.SdkState
import app.inapp2.InAppParser
import constants.SourceType
import app.enums.TransactionStatus2
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class PaymentResultListener(val owner: PaymentFragment2, val eid: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        owner.apply {
            when(eid){
                0->{
                    if (result.resultCode == Activity.RESULT_OK) {
                        // A missing transactionStatus defaults to 2 here, while the last branch
                        // defaults to TransactionStatus2.New.
                        val responseCode= result.data?.getIntExtra(
                            "transactionStatus",
                            2
                        ) ?: 2
                        // After a successful top-up, the selected source is cleared and replaced
                        // by an active wallet source with a fixed channel id. Then the error text
                        // and the pay button are refreshed.
                        if (responseCode == TransactionStatus2.Success.value){
                            log("topup more success")
                            binding!!.methodPayment.setSelectSof(null)
                            updateBalance(SdkState.userProfile.balance)
                            val listItems = SourceResponseModel()
                            listItems.id = SourceType.Wallet.value
                            listItems.active = true
                            listItems.channelId = "BELLANO"
                            sourceResponse = listItems

                            updateErrorVisibility()
                            updatePayButton()
                        }
                        // New status, or ibftEnabled, ends the transaction even after the success
                        // handling above. Otherwise a toast reports the status, so a success
                        // without ibftEnabled also reaches the toast, though the log only says
                        // fail or pending.
                        if (responseCode == TransactionStatus2.New.value || SdkState.ibftEnabled){
                            finishTransaction()
                        }
                        else {
                            log("topup more ${if (responseCode == TransactionStatus2.Fail.value) "fail" else "pending"}")
                            InAppParser(9).showToast(
                                requireContext(),
                                transactionStatus = responseCode
                            )
                        }
                    }
                }
                1->{
                    if (result.resultCode == Activity.RESULT_OK) {
                        navigateToResult(paymentNote)
                    }
                }
                else->{
                    // Any status other than Success counts as a failed link. The activity finishes
                    // with RESULT_OK but carries isFlowComplete false and a Fail status, so the
                    // caller must read the extras rather than the result code.
                    if (result.resultCode == Activity.RESULT_OK) {
                        val intent = Intent()
                        val responseCode= result.data?.getIntExtra(
                            "transactionStatus",
                            TransactionStatus2.New.value
                        ) ?: TransactionStatus2.New.value
                        updateBalance(SdkState.userProfile.balance)
                        if (responseCode == TransactionStatus2.Success.value){
                            log("add link bank success")
                            // With ibftEnabled the transaction ends at once. Otherwise hasLinkBank
                            // is taken from the profile if it was not yet set, and the source
                            // picker opens with flow = true.
                            if (SdkState.ibftEnabled) {
                                finishTransaction()
                            }
                            else{
                                if (!hasLinkBank) hasLinkBank = SdkState.userProfile.isHadLinkbank
                                CustomMethodPayment.openSourceSelection(binding!!.methodPayment, 
                                    this,
                                    this,
                                    show = true
                                )
                            }
                            updateBalance(SdkState.userProfile.balance)
                        }
                        else{
                            log("add link bank fail")
                            intent.putExtra("isFlowComplete", false)
                            intent.putExtra("transactionStatus", TransactionStatus2.Fail.value)
                            requireActivity().setResult(Activity.RESULT_OK, intent)
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }
}
