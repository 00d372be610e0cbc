/*
 * Receives taps on the recent banks of the transfer-method screen (TransferMethodFragment, kind 22):
 * the tapped bank account opens the transfer to bank, filled in from it.
 */
package app.handler

import app.receiver.TransferMethodFragment
import app.recent.RecentTransactionListener
import vn.bellano.gpaysdkmodule.data.model.wallet.TransactionRecentlyModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

class BankClickHandler(private val fragment: TransferMethodFragment, private val kind: Int) : RecentTransactionListener {
    override fun onTransactionSelected(item: TransactionRecentlyModel) {
        val bank = item.bankRecentlyModel ?: return
        fragment.recentBankModel = bank
        TransferActivity.openTransferToBank(fragment.requireActivity() as TransferActivity, recentBank = bank)
    }
}
