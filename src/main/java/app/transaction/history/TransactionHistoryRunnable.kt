/*
 * Performs one action on a TransactionHistoryFragment2 when posted to its handler: 0 adds the
 * loading row, 1 loads the next page, and any other value logs the adapter size and redraws the whole
 * list.
 */
package app.transaction.history

import android.util.Log

class TransactionHistoryRunnable(
    private val fragment: TransactionHistoryFragment2,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                fragment.adapter.addLoadingItem()
            }
            1 -> {
                fragment.loadNextPage()
            }
            else -> {
                Log.e(
                    "",
                    "[${TransactionHistoryFragment2::class.java.name} visible: ${fragment.isVisible} - resume: ${fragment.isResumed}] UPDATE ADAPTER AGAIN with SIZE: ${fragment.adapter.transactions.size}"
                )
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
