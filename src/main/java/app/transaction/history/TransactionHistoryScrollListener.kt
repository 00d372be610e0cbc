/*
 * Serves two roles, chosen by action. Action 0 treats target as a TransactionHistoryFragment2 and
 * starts loading the next page once the list nears its end. Any other value treats target as a
 * RecyclerView FastScroller and hands it the scroll offsets, so it recomputes whether each
 * scrollbar is needed, plus thumb position, size and state. target must match the action.
 */
package app.transaction.history

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

class TransactionHistoryScrollListener(
    private val target: Any,
    private val action: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (action) {
            // LazyLoading
            0 -> {
                val fragment = target as TransactionHistoryFragment2

                val totalItem = fragment.linearLayoutManager.itemCount

                // Returns -1 when no row is fully visible, which brings the threshold below down
                // by one.
                val lastVisibleItem = fragment.linearLayoutManager.findLastCompletelyVisibleItemPosition()

                Log.e(
                    "",
                    "totalItem: $totalItem - lastVisibleItem: $lastVisibleItem - (lastVisibleItem + offsetNeedLoadMore): ${lastVisibleItem + fragment.pageSize} -> IsLoadingMore: ${totalItem > 0 && (totalItem <= (lastVisibleItem + fragment.pageSize))}"
                )

                fragment.log("totalItem: $totalItem - lastVisibleItem: $lastVisibleItem - (lastVisibleItem + offsetNeedLoadMore): ${lastVisibleItem + fragment.pageSize} -> IsLoadingMore: ${totalItem > 0 && (totalItem <= (lastVisibleItem + fragment.pageSize))}", TransactionHistoryFragment.errorDialog)


                // Triggers only for a non-empty list with no load or refresh running, within
                // pageSize rows of the end. Example: pageSize 20, totalItem 30, last fully visible
                // 12: 12 + 20 = 32 >= 30, so it triggers; with last visible 5, 25 < 30, so it does
                // not.
                if ((totalItem > 0 && (!fragment.loadingInProgress) && !fragment.isRefreshing) && (totalItem <= (lastVisibleItem + fragment.pageSize))) {
                    // Returns before isRefreshing is set, so a later scroll can try again once the
                    // view model stops loading.
                    if (fragment.transactionHistoryViewModel.loading) return

                    // Stops when the rows reach limit or page has reached position. Example: limit
                    // 50 with 50 rows ends lazy loading even if page < position.
                    if (fragment.linearLayoutManager.itemCount >= fragment.transactionHistoryViewModel.limit || fragment.transactionHistoryViewModel.page >= fragment.transactionHistoryViewModel.position) {
                        fragment.log("itemSize: ${fragment.linearLayoutManager.itemCount}/ ${fragment.transactionHistoryViewModel.limit} -> finish lazy load", TransactionHistoryFragment.errorDialog)

                        Log.e(
                            "",
                            "itemSize: ${fragment.linearLayoutManager.itemCount}/ ${fragment.transactionHistoryViewModel.limit} -> finish lazy load"
                        )
                    } else {
                        fragment.log("transaction history load data", TransactionHistoryFragment.errorDialog)
                        // The loading row is posted at once and loadNextPage 500 ms later; the
                        // observer drops that row when the next page arrives.
                        fragment.handler.post(
                            TransactionHistoryRunnable(
                                fragment,
                                0
                            )
                        )
                        fragment.handler.postDelayed(
                            TransactionHistoryRunnable(
                                fragment,
                                1
                            ), 500
                        )
                    }

                    // Set in both branches, so no further trigger fires until the observer clears
                    // it when a list arrives.
                    fragment.isRefreshing = true
                }
            }

            // Scrollbar
            else -> {
                val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()

                // target is RecyclerView's own FastScroller (package-private there), and this is
                // its scroll-position update, reached through the library's method.
                target.javaClass.getDeclaredMethod("updateScrollPosition", Int::class.java, Int::class.java)
                    .apply { isAccessible = true }
                    .invoke(target, horizontalScrollOffset, verticalScrollOffset)
            }
        }
    }
}
