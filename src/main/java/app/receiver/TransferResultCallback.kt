/*
 * Handles the results of the two activity launchers that ConfirmTransferToBankFragment registers,
 * choosing the behaviour by callbackIndex. Both branches act only on RESULT_OK and read the
 * "transactionStatus" int extra. Index 0 refreshes the balance and reopens source selection only
 * on a Success status. Any other index always refreshes the shown balance, switches to the wallet
 * source when a successful transfer leaves enough balance, and then shows a status toast.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cache.SdkState
import app.enums.TransactionStatus2
import app.inapp2.InAppParser
import io.sentry.hints.AppUtils

internal class TransferResultCallback(
    private val fragment: ConfirmTransferToBankFragment,
    private val callbackIndex: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (callbackIndex) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val newStatus = TransactionStatus2.New.value
                    // A missing intent or extra falls back to New rather than Success, so only an
                    // explicit Success status triggers the refresh below.
                    val intExtra =
                        result.data?.getIntExtra(
                            "transactionStatus",
                            newStatus,
                        ) ?: newStatus

                    if (intExtra == TransactionStatus2.Success.value) {
                        fragment.balance = SdkState.userProfile.balance
                        fragment.binding!!.paymentMethod.setBalance(SdkState.userProfile.balance.balance.toString())
                        CustomMethodPayment.openSourceSelection(fragment.binding!!.paymentMethod,
                            fragment,
                            fragment,
                            show = true,
                        )
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // In this branch a missing status falls back to Fail.
                    val i =
                        result.data?.getIntExtra(
                            "transactionStatus",
                            TransactionStatus2.Fail.value,
                        ) ?: TransactionStatus2.Fail.value
                    fragment.balance = SdkState.userProfile.balance
                    fragment.binding!!.paymentMethod.setBalance(SdkState.userProfile.balance.balance.toString())

                    // The wallet becomes the source only if the entered amount fits the refreshed
                    // balance, e.g. amount 50000 against balance 80000.
                    if (i == TransactionStatus2.Success.value && AppUtils.parseIntOrMinusOne(fragment.amountText) <= fragment.balance.balance) {
                        fragment.binding!!.paymentMethod.setSelectSof(null)
                        fragment.source = AppUtils.createWalletSource()
                        fragment.updateConfirmButton()
                        fragment.updateConfirmButton()
                    }
                    // The toast is shown for every status, not only Success.
                    InAppParser(9).showToast(fragment.requireContext(), transactionStatus = i)
                }
            }
        }
    }
}
