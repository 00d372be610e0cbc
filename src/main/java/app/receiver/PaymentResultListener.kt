/*
 * Receives results returned to a ConfirmTransferFragment and turns them into actions on that
 * fragment. The fragment result handles the forgot-password case and a successful confirmation.
 * The activity result goes to one of three handlers, chosen by the kind fixed at construction.
 * These handlers read a transactionStatus extra, refresh the wallet balance from SdkState, and
 * update the fragment's source, confirm button or messages. All state it changes lives in the host
 * fragment or SdkState; the class itself holds only the host and kind.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.cache.SdkState
import app.enums.TransactionStatus2 as TransactionStatus
import app.inapp2.InAppParser
import io.sentry.hints.i_2

class PaymentResultListener(
    private val host: ConfirmTransferFragment,
    private val kind: Int
) : FragmentResultListener, ActivityResultCallback<ActivityResult> {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val success = bundle.getBoolean("isSuccess")
        val isForgotPass = bundle.getBoolean("isForgotPass")

        // The forgot-password flag takes precedence over isSuccess; when both are false nothing
        // happens.
        if (isForgotPass){
            host.handleForgotPass()
        }else{
            if (success) {
                // Before resubmitting, the loading overlay is made visible with a transparent
                // background and isPending is set, so the pending state is recorded before
                // submitTransfer(true) runs; ConfirmTransactionListener.onClose clears it again.
                host.binding!!.pageLoadingBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(
                    i_2.h0())
                host.binding!!.pageLoadingBinding.container.setBackgroundColor(Color.TRANSPARENT)
                host.binding!!.pageLoadingBinding.container.visibility = View.VISIBLE
                host.isPending = true
                host.submitTransfer(true)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {

        when(kind){
            0->{
                // Kind 0: the cast expects an ActivityResult and throws ClassCastException for any
                // other type; results other than RESULT_OK are ignored.
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {

                    // Stays -1 when no data intent came back, which matches no status check below
                    // but is still passed to the toast.
                    var transactionStatus: Int = -1

                    val data = result.data
                    if (data != null) {
                        transactionStatus =
                            data.getIntExtra("transactionStatus", -1)

                    }
                    // The balance is refreshed for every OK result, whatever the transaction
                    // status.
                    val balance =
                        SdkState.userProfile.balance.balance.toString()
                    host.balance = balance
                    host.updateConfirmButton()
                    host.binding!!.methodPaymentView.setBalance(balance)

                    if (transactionStatus == TransactionStatus.Success.value) {

                        // Only a successful status switches the source, and only when the value
                        // derived from the host's amount does not exceed the refreshed balance.
                        val amount = i_2.s(host.amountTemp)
                        if (amount <= SdkState.userProfile.balance.balance) {
                            host.source = i_2.d0()
                            host.binding!!.methodPaymentView.setSelectSof(host.source)
                            host.updateConfirmButton()
                        }

                    }
                    InAppParser(9).showToast(
                        host.requireContext(),
                        "",
                        transactionStatus
                    )

                }
            }
            1->{
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {


                    // Kind 1: a missing data intent or extra leaves the status at New, which
                    // triggers neither branch below.
                    var transactionStatus: Int =
                        TransactionStatus.New.value

                    val data = result.data
                    if (data != null) {
                        transactionStatus =
                            data.getIntExtra("transactionStatus", transactionStatus)

                    }
                    if (transactionStatus == TransactionStatus.Success.value) {
                        val balance =
                            SdkState.userProfile.balance.balance.toString()
                        host.balance = balance
                        host.updateConfirmButton()
                        host.binding!!.methodPaymentView.setBalance(balance)

                        // After a success the balance is refreshed first, so source selection
                        // opens with the card option against the current balance.
                        CustomMethodPayment.openSourceSelection(host.binding!!.methodPaymentView,
                            host,
                            host,
                            show = true
                        )
                    } else if (transactionStatus == TransactionStatus.Fail.value) {
                        // A failure ends the transaction only when SdkState.paymentEnabled is
                        // false; otherwise the screen stays open.
                        if (!SdkState.paymentEnabled) host.finishTransaction()
                    }

                }
            }
            else->{

                // Any other kind: an OK result shows the host's trace number through
                // showErrorMessage; other result codes do nothing.
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
            host.showErrorDialog(host.traceNumber)

        }
            }
        }




    }
}
