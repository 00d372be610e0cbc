/*
 * Receives results from activities launched by ConfirmTransferFragment2, where the type picks the
 * branch and results other than RESULT_OK are ignored.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cache.SdkState
import app.inapp2.InAppParser
import app.enums.TransactionStatus2
import io.sentry.hints.i_2

class ResultCallback(private val f: ConfirmTransferFragment2, private val type: Int) :
        ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            when (type) {
                // Type 0 reloads the balance from SdkState and re-evaluates the button; a missing
                // status reads as -1, so only an explicit success switches the source.
                0 -> {
                    if (result.resultCode == Activity.RESULT_OK) {
                        val returnTransactionStatus = result.data?.getIntExtra(
                            "transactionStatus", -1
                        ) ?: -1

                        f.balance = SdkState.userProfile.balance.balance.toString()
                        f.updateConfirmButton()
                        f.binding!!.methodPaymentView.setBalance(f.balance)
                        // The source is switched only when the amount fits the new balance, after
                        // which the button is evaluated again because its rule depends on the
                        // source; the status is shown in every case.
                        if (returnTransactionStatus == TransactionStatus2.Success.value && i_2.s(f.amount) <= SdkState.userProfile.balance.balance) {
                            f.selectedSource = i_2.d0()
                            f.binding!!.methodPaymentView.setSelectSof(f.selectedSource)
                            f.updateConfirmButton()
                        }
                        InAppParser(9).showToast(
                            f.requireContext(),
                            transactionStatus = returnTransactionStatus
                        )
                    }
                }

                // Type 1 treats a missing status as New, which matches neither branch below and
                // leaves the screen unchanged.
                1 -> {
                    if (result.resultCode == Activity.RESULT_OK) {
                        val returnTransactionStatus = result.data?.getIntExtra(
                            "transactionStatus", TransactionStatus2.New.value
                        ) ?: TransactionStatus2.New.value

                        // Success refreshes the balance and reloads the sources with isRefresh set
                        // to true; failure finishes the transaction only while no transaction is
                        // being processed.
                        if (returnTransactionStatus == TransactionStatus2.Success.value) {
                            f.balance = SdkState.userProfile.balance.balance.toString()
                            f.updateConfirmButton()
                            f.binding!!.methodPaymentView.setBalance(f.balance)
                            CustomMethodPayment.openSourceSelection(f.binding!!.methodPaymentView,
                                f, f, show = true
                            )
                        } else if (returnTransactionStatus == TransactionStatus2.Fail.value && !SdkState.isProcessingTransaction) {
                            f.finishTransaction()
                        }
                    }
                }

                else -> {
                    // Type 2 shows the transfer result using the fragment's pendingCode.
                    if (result.resultCode == Activity.RESULT_OK) {
                        f.showResult(f.pendingCode)
                    }
                }
            }
        }
    }
