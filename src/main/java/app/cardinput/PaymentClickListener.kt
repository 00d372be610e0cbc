/*
 * Handles taps on a payment method view: action 0 applies the wallet directly when onlyApplyWallet
 * is set and otherwise opens source selection with wallet apply enabled, while any other action
 * closes through the listener.
 */
package app.cardinput

import android.view.View
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment

class PaymentClickListener(private val payment: CustomMethodPayment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // When the listener is null, the wallet and close calls do nothing.
            0 ->                 if (payment.onlyApplyWallet) payment.listener?.onApplyWallet() else {
                payment.openSourceSelection(
                    fragment = payment.fragment,
                    onlyWalletSelect = payment.onlyWalletSelect,
                    enableApplyWallet = true
                )
            }
            else -> payment.listener?.onClose()
        }
    }
}
