/*
 * The results that come back to ConfirmPaymentFragment, told apart by kind: 0 the biometric
 * screen's fragment result (forgot passcode, or authenticated), 1 the link-bank flow, 2 the
 * top-up screen, 3 the bank's web form.
 */
package app.payment.confirm

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.cache.SdkState
import app.enums.PassCodeAction
import app.enums.TransactionStatus2
import app.inapp2.InAppParser
import constants.SourceType
import io.sentry.I0_2
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment

internal class ResultCallback(private val fragment: ConfirmPaymentFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, FragmentResultListener {

    /**
     * This does not look at kind. isForgotPass is checked first, so a bundle with both flags opens
     * the forgot-passcode dialog, and a bundle with neither does nothing.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isForgotPass")) {
            val action = PassCodeAction.ForGotPassCodeFromBioMetric
            fragment.showPassCodeDialog("", action, I0_2(16, action, fragment))
        } else if (bundle.getBoolean("isSuccess")) {
            // The flag is set before submitPayment, so that submission sees the biometric path.
            fragment.useBiometric = true
            fragment.submitPayment()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // For every kind, a result other than RESULT_OK is dropped, so a cancelled flow leaves the
        // screen as it was.
        if (result.resultCode != Activity.RESULT_OK) return
        when (kind) {
            1 -> {
                // A missing extra defaults to New, which matches neither branch, so nothing
                // happens.
                val status = result.data?.getIntExtra("transactionStatus", TransactionStatus2.New.value) ?: TransactionStatus2.New.value
                if (status == TransactionStatus2.Success.value && !SdkState.ibftEnabled) {
                    CustomMethodPayment.openSourceSelection(fragment.binding!!.methodPayment, fragment, fragment, show = true, event = PaymentOtpCallback(fragment))
                    fragment.balance = SdkState.userProfile.balance
                    fragment.updateConfirmButton()
                } else if (status == TransactionStatus2.Fail.value && !SdkState.paymentEnabled) {
                    fragment.finishTransaction()
                }
            }
            2 -> {
                val status = result.data?.getIntExtra("transactionStatus", TransactionStatus2.Fail.value) ?: TransactionStatus2.Fail.value
                fragment.balance = SdkState.userProfile.balance
                fragment.updateConfirmButton()
                fragment.binding!!.methodPayment.setBalance(fragment.balance.balance.toString())
                // The wallet is picked only when the reloaded balance covers the amount. For
                // example, an amount of 100000 against a balance of 120000 selects the wallet,
                // while against 90000 the earlier source stays.
                if (status == TransactionStatus2.Success.value && fragment.amount <= fragment.balance.balance) {
                    fragment.source = SourceResponseModel().apply { id = SourceType.Wallet.value; active = true; channelId = "BELLANO" }
                    fragment.binding!!.methodPayment.setSelectSof(fragment.source)
                    fragment.updateConfirmButton()
                }
                // && binds before ||, so this reads (status != New && !ibftEnabled) ||
                // paymentEnabled. A missing extra defaults to Fail, so with IBFT off the toast
                // shows. The flow finishes only when payment is disabled and the status is New or
                // IBFT is on.
                if (status != TransactionStatus2.New.value && !SdkState.ibftEnabled || SdkState.paymentEnabled) {
                    InAppParser(9).showToast(fragment.requireContext(), transactionStatus = status)
                } else {
                    fragment.finishTransaction()
                }
            }
            else -> fragment.showResult(fragment.passCode2)
        }
    }
}
