/*
 * Handles the payment-source picker and its follow-up actions for ConfirmPaymentFragment. Choosing
 * a source refreshes the amounts and the limit warning. Starting a link opens the payment flow,
 * and completing opens top-up for the shortfall. A passcode is encrypted into the auth request
 * before authentication is requested.
 */
package app.payment.confirm

import android.content.Intent
import androidx.core.view.isVisible
import app.cache.RouterUtils
import app.cache.SdkState
import app.cardinput.SourceCallback
import app.dialog.PassCodeListener
import enums.ActionType
import event.BaseEvent
import java.util.UUID
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

internal class SourceSelectionCallback(
    private val fragment: ConfirmPaymentFragment
) : SourceCallback, PassCodeListener, BaseEvent {

    override fun onSourceLoaded(source: SourceResponseModel) {
        fragment.log("onPress select item: {id: ${source.id}, bankId: ${source.bankId}}")
        fragment.source = source
        fragment.updateAmountText()
        fragment.bindAmountRows()
        val amount = fragment.amount
        // Amounts above 1,999,999,999, such as 2,000,000,000, disable submit and show the warning.
        // At or below that limit only the warning is hidden, and the button is left to
        // updateConfirmButton.
        if (amount > 1_999_999_999) {
            fragment.binding!!.submitButton.isEnabled = false
            fragment.binding!!.labelC.isVisible = true
        } else {
            fragment.binding!!.labelC.isVisible = false
        }
        fragment.updateConfirmButton()
    }

    override fun onLoadingChanged(status: Boolean) {
        if (fragment.isBindingAlive()) {
            fragment.binding!!.methodPayment.setBalanceLoading(status)
        }
    }

    /**
     * Source errors are ignored here.
     */
    override fun onError(error: BaseErrorModel) {
    }

    override fun onStart() {
        fragment.log("onPress add link bank")
        fragment.openPaymentFlow(launchV4Activity = fragment.passcodeLauncher)
    }

    override fun onComplete() {
        fragment.log("onPress topup more")

        var discount = if (fragment.binding!!.toggle.isChecked) {
            fragment.discount
        } else {
            0
        }
        var b = fragment.balance.balance
        // A balance of -1 counts as 0. For example, amount 100000, fee 2000, balance 30000 and a
        // checked discount of 5000 give 67000, which is passed as a string extra.
        if (b == -1) {
            b = 0
        }
        val top = fragment.amount + fragment.fee - b - discount
        val intent = Intent(fragment.requireActivity(), TopupActivity::class.java)
        intent.putExtra("flowEnum", ActionType.Payment.value)
        intent.putExtra("amountTopup", top.toString())
        fragment.verifyLauncher.launch(intent)
    }

    override fun onPasscodeEntered(passcode: String) {
        // Create key
        SdkState.userSessionToken = UUID.randomUUID().toString().uppercase()
        val keyToEncrypt = SdkState.userSessionToken
            .replace("-", "")

        // Encrypt passcode
        val encryptedPasscode = RouterUtils.encryptAuthValue(
            passcode, SdkState.getUserIdOrPhone(), keyToEncrypt
        )
        fragment.authRequest.authValue = encryptedPasscode
        fragment.requestAuthentication(fragment)
    }
}
