/*
 * Turns results that return to the confirm screen, from fragments and from activities, into the
 * host's next step. kind matters only for activity results: 0 reloads the wallet sources after a
 * successful return, and any other kind confirms payment on RESULT_OK. Fragment results ignore
 * kind.
 */
package app.core

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.cache.SdkState
import enums.TransactionState
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

class PaymentResultListener(private val host: ConfirmTransactionFragment, private val kind: Int) : ActivityResultCallback<ActivityResult>, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // isForgotPass takes precedence over isSuccess. A Bundle with neither flag does nothing,
        // because getBoolean defaults to false.
        val isSuccess = result.getBoolean("isSuccess")
        if (result.getBoolean("isForgotPass")) {
            host.observeViewModel()
        } else if (isSuccess) {
            host.binding!!.pageBinding.loadingProgress.setIndeterminateTintList(ColorStateList.valueOf(i_2.h0()))
            host.binding!!.pageBinding.loadingContainer.setBackgroundColor(0)
            // The overlay is made visible (0 is View.VISIBLE) over a transparent background while
            // the transaction is resubmitted.
            host.binding!!.pageBinding.loadingContainer.setVisibility(0)
            host.biometricEnabled = true
            // Both flags are set before submitTransaction. hasPendingAuth makes ResultObserver
            // kind 3 send the next authentication response on to payment instead of asking again.
            host.hasPendingAuth = true
            host.submitTransaction()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    val value = TransactionState.New.value
                    // If the data intent or the extra is missing, the status falls back to
                    // TransactionState.New, so only an explicit Success reloads the sources.
                    if ((result.data?.getIntExtra("transactionStatus", value) ?: value) == TransactionState.Success.value) {
                        val activity = host.requireActivity()
                        if (activity is TopupActivity && activity.amountTopup.length > 0) {
                            SdkState.bankLinkFlowEnabled = true
                        }
                        val binding = host.binding!!
                        val layoutWallet = binding.methodPayment
                        layoutWallet.openSourceSelection(host, host, isReload = true)
                        return
                    }
                    return
                }
                return
            }
            else -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    host.confirmPayment()
                    return
                }
                return
            }
        }
    }
}
