/*
 * Stands between a screen and a view or request that reports back, told apart by kind, with
 * target the screen: 0 and 12 take the amount typed in the top-up / transfer amount field, 8 and 9
 * pass an authentication request's loading and errors on to the confirm screen, 10 opens the
 * transfer to a recent receiver picked in the receiver picker, 5 leaves the transaction detail
 * whose loading failed once its error dialog is closed, and a recent-bank list keeps the
 * beneficiary screen here as target.
 */
package app.core

import app.cardinput.ErrorListener
import app.receiver.ReceiverPickerFragment
import app.receiver.TransferAmountFragment
import app.recent.RecentTransactionListener
import app.transaction.history.TransactionDetailFragment
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransactionRecentlyModel

class ProxyHandler(val target: Any, val kind: Int) : ErrorListener, app.dialog.ErrorListener, BaseEvent, RecentTransactionListener {
    override fun onSuccess(value: String) {
        when (kind) {
            0 -> (target as TopupFragment).run { amount = value; updateConfirmButton() }
            12 -> (target as TransferAmountFragment).run { selectedAmount = value; validateAmount() }
        }
    }

    /** Kind 5: the transaction detail could not be loaded; closing its error dialog leaves the screen. */
    override fun onClose() {
        if (kind == 5) (target as TransactionDetailFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onLoadingChanged(isLoading: Boolean) = (target as BaseEvent).setLoading(isLoading)

    override fun onErrorResponse(error: BaseErrorModel) = (target as BaseEvent).onError(error)

    /** Kind 10: a recent receiver picked in the list; the transfer to that contact opens. */
    override fun onTransactionSelected(item: TransactionRecentlyModel) {
        item.contactModel?.let { ReceiverPickerFragment.showTransferDetail(target as ReceiverPickerFragment, it) }
    }
}
