/*
 * Feeds LiveData updates into a TransactionHistoryFragment2 page. Action 0 takes a page of
 * transactions and hands it to the adapter, also clearing the refresh and loading flags that the
 * scroll listener and swipe refresh set. Any other action takes a BaseResponse and either opens
 * the detail screen or shows an error dialog. Both branches do nothing unless the page's view
 * exists.
 */
package app.transaction.history

import androidx.lifecycle.Observer
import app.cache.BaseResponse
import enums.ResultStatus
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

class TransactionHistoryObserver(
    private val fragment: TransactionHistoryFragment2,
    private val action: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (action) {

            0 -> {
                // Unchecked cast: the LiveData must deliver an ArrayList<TransactionModel>, since
                // null or another type throws here.
                val transactions = data as ArrayList<TransactionModel>

                if (fragment.isViewCreated()) {
                    fragment.isLoadRequested = false

                    // isRefreshing is set by the scroll listener when it starts a lazy load;
                    // clearing it here lets the next scroll trigger again.
                    if (fragment.isRefreshing) {
                        fragment.isRefreshing = false
                        fragment.adapter.loading = false

                        // Drop the trailing placeholder item before appending the new page
                        if (fragment.adapter.transactions.isNotEmpty()) {
                            val items = fragment.adapter.transactions
                            items.removeAt(items.size - 1)
                        }

                        fragment.adapter.updateTransactions(
                            transactions
                        )
                    } else {
                        // When loadingInProgress is set, the swipe-refresh spinner is also
                        // stopped; otherwise the list is only handed to the adapter.
                        if (fragment.loadingInProgress) {
                            fragment.adapter.updateTransactions(
                                transactions
                            )

                            fragment.loadingInProgress = false
                            fragment.binding!!.refreshLayout.isRefreshing = false
                        } else fragment.adapter.updateTransactions(
                            transactions
                        )
                    }
                    // Redraws the whole adapter 800 ms later through action 2 of
                    // TransactionHistoryRunnable.
                    fragment.handler.postDelayed(
                        TransactionHistoryRunnable(
                            fragment,
                            2
                        ), 800
                    )
                    // Checks only the incoming page, not the adapter's total rows.
                    if (transactions.isEmpty()) fragment.showEmptyMessage()
                }
            }

            else -> {

                val baseResponse = data as BaseResponse

                if (fragment.isViewCreated()) {
                    when (baseResponse.statusEnum) {

                        ResultStatus.SUCCESS -> {
                            // On success, data must be a non-null TransactionModel, or this line
                            // throws.
                            val transactionData = baseResponse.data!! as TransactionModel
                            val transactionDetailFragment =
                                TransactionDetailFragment(transactionData, "")
                            // Added on top of main_fragment_container and put on the back stack as
                            // transDetails, so back returns to the history list.
                            fragment.requireActivity().supportFragmentManager.beginTransaction()
                                .add(
                                    R.id.flBaseSingle,
                                    transactionDetailFragment,
                                    null
                                )
                                .addToBackStack("transDetails").commit()
                            fragment.setBackgroundState(false)
                        }

                        else -> fragment.showErrorDialog(baseResponse.message ?: "")
                    }
                }
            }
        }
    }
}
