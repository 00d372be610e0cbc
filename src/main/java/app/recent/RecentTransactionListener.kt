/*
 * Receives taps on RecentTransactionAdapter's rows (the tapped recent transaction); a row is made clickable only
 * while one is set.
 */
package app.recent

import vn.bellano.gpaysdkmodule.data.model.wallet.TransactionRecentlyModel

interface RecentTransactionListener {
    fun onTransactionSelected(item: TransactionRecentlyModel)
}
