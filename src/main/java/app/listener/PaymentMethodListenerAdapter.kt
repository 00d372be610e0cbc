/*
 * The source picker's listener on a confirm screen, kind naming the screen: 17 the transfer-to-bank
 * confirmation. onStart links a bank, onComplete tops the wallet up by what the amount lacks, and a
 * chosen source becomes the screen's source before its confirm button is re-checked.
 */
package app.listener

import android.content.Intent
import app.cardinput.SourceCallback
import app.receiver.ConfirmTransferToBankFragment
import enums.ActionType
import io.sentry.hints.AppUtils
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

class PaymentMethodListenerAdapter(private val target: Any?, private val kind: Int) : SourceCallback {
    override fun onStart() {
        val fragment = target as ConfirmTransferToBankFragment
        fragment.log("go to add link bank")
        fragment.openPaymentFlow()
    }

    override fun onComplete() {
        val fragment = target as ConfirmTransferToBankFragment
        fragment.log("go to topup more")
        val intent = Intent(fragment.requireContext(), TopupActivity::class.java)
        intent.putExtra("flowEnum", ActionType.Payment.value)
        intent.putExtra("amountTopup", (AppUtils.parseAmountInt(fragment.amountText) - fragment.balance.balance).toString())
        fragment.startActivity(intent)
    }

    override fun onSourceLoaded(source: SourceResponseModel) {
        val fragment = target as ConfirmTransferToBankFragment
        fragment.log("select sof id: ${source.id} bankID: ${source.bankId}")
        fragment.source = source
        fragment.updateConfirmButton()
    }
}
