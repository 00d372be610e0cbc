/*
 * Handles taps on a payment method view: action 0 (change source) asks the listener to top up the
 * wallet (onComplete) when onlyApplyWallet is set and otherwise opens the source selection, while
 * any other action (link bank) starts the bank link through the listener (onStart).
 */
package app.cardinput

import android.view.View
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment

class PaymentClickListener(private val payment: CustomMethodPayment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // When the listener is null, the wallet and close calls do nothing.
            0 ->                 if (payment.onlyApplyWallet) payment.listener?.onComplete() else {
                CustomMethodPayment.openSourceSelection(
                    payment, payment.fragment, payment.paymentCallback,
                    show = true
                )
            }
            else -> payment.listener?.onStart()
        }
    }
}
