/*
 * Receives activity results for the confirmation screen and, by kind, refreshes wallet balance and
 * source, shows a status toast, finishes the transaction or resumes payment. Every branch acts
 * only on RESULT_OK and ignores other result codes. The status comes from the "transactionStatus"
 * int extra and is compared with TransactionStatus values, while SdkState flags decide between
 * staying on the screen and finishing.
 */
package app.payment.confirm

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cache.SdkState
import app.inapp2.InAppParser
import constants.SourceType
import app.enums.TransactionStatus2 as TransactionStatus
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class ResultListener(
    private val fragment: ConfirmPaymentFragment2,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra or a null intent both count as New, so neither branch below
                    // runs.
                    val transactionStatus =
                        result.data?.getIntExtra(
                            "transactionStatus",
                            TransactionStatus.New.value,
                        ) ?: TransactionStatus.New.value
                    if (transactionStatus == TransactionStatus.Success.value && !SdkState.ibftEnabled) {
                        CustomMethodPayment.openSourceSelection(fragment.binding!!.methodPayment, 
                            fragment,
                            fragment,
                            show = true,
                            event = PassCodeEventListener(fragment),
                        )
                        // Balance is refreshed from the profile before validateConfirmButton, so
                        // the check runs on the new value.
                        fragment.balance = SdkState.userProfile.balance
                        fragment.validateConfirmButton()
                    } else if (transactionStatus == TransactionStatus.Fail.value && !SdkState.paymentEnabled) {
                        fragment.finishTransaction()
                    }
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Here a missing status defaults to Fail, unlike kind 0.
                    val transactionStas =
                        result.data?.getIntExtra(
                            "transactionStatus",
                            TransactionStatus.Fail.value,
                        ) ?: TransactionStatus.Fail.value
                    fragment.balance = SdkState.userProfile.balance
                    fragment.validateConfirmButton()
                    fragment.binding!!.methodPayment.setBalance(fragment.balance.balance.toString())
                    // the wallet now covers the amount, so select it as the source
                    if (transactionStas == TransactionStatus.Success.value && fragment.amount <= SdkState.userProfile.balance.balance) {
                        val model = SourceResponseModel()
                        model.id = SourceType.Wallet.value
                        model.active = true
                        model.channelId = "BELLANO"
                        fragment.source = model
                        fragment.binding!!.methodPayment.setSelectSof(fragment.source)
                        fragment.validateConfirmButton()
                    }
                    // This parses as (status not New and IBFT off) or payment enabled. With
                    // paymentEnabled true a toast always shows; with it false, a New status or
                    // ibftEnabled finishes the transaction.
                    if (transactionStas != TransactionStatus.New.value && !SdkState.ibftEnabled || SdkState.paymentEnabled) {
                        InAppParser(9).showToast(fragment.requireContext(), transactionStatus = transactionStas)
                    } else {
                        fragment.finishTransaction()
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Any other kind resumes payment with the stored transactionId once the
                    // launched activity reports OK.
                    fragment.processPayment(fragment.transactionId)
                }
            }
        }
    }
}
