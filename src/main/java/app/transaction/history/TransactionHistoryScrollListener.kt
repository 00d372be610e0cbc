/*
 * Serves two roles, chosen by action. Action 0 treats target as a TransactionHistoryFragment2 and
 * starts loading the next page once the list nears its end. Any other value treats target as a
 * FastScroller and recomputes whether each scrollbar is needed, plus thumb position, size and
 * state. target must match the action, or the cast throws.
 */
package app.transaction.history

import android.util.Log
import androidx.recyclerview.widget.FastScroller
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

                fragment.log("totalItem: $totalItem - lastVisibleItem: $lastVisibleItem - (lastVisibleItem + offsetNeedLoadMore): ${lastVisibleItem + fragment.pageSize} -> IsLoadingMore: ${totalItem > 0 && (totalItem <= (lastVisibleItem + fragment.pageSize))}", fragment.errorDialog)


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
                        fragment.log("itemSize: ${fragment.linearLayoutManager.itemCount}/ ${fragment.transactionHistoryViewModel.limit} -> finish lazy load", fragment.errorDialog)

                        Log.e(
                            "",
                            "itemSize: ${fragment.linearLayoutManager.itemCount}/ ${fragment.transactionHistoryViewModel.limit} -> finish lazy load"
                        )
                    } else {
                        fragment.log("transaction history load data", fragment.errorDialog)
                        // The clear is posted at once and loadNextPage 500 ms later, so the
                        // adapter is cleared before the next page is requested.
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

                val scrollBarFancyFastScroller = target as FastScroller

                //Vertical scroll bar
                val verticalScrollRange = scrollBarFancyFastScroller.mRecyclerView.computeVerticalScrollRange()
                val recyclerViewHeight = scrollBarFancyFastScroller.mRecyclerViewHeight
                val minimumRange = scrollBarFancyFastScroller.mScrollbarMinimumRange
                // A vertical bar is needed only when content is taller than the view and the view
                // is at least the minimum range. Example: range 3000, height 1000, minimum 100
                // gives true.
                scrollBarFancyFastScroller.mNeedVerticalScrollbar =
                    verticalScrollRange - recyclerViewHeight > 0 && recyclerViewHeight >= minimumRange

                //Horizontal scroll bar
                val horizontalScrollRange = scrollBarFancyFastScroller.mRecyclerView.computeHorizontalScrollRange()
                val recyclerViewWidth = scrollBarFancyFastScroller.mRecyclerViewWidth
                scrollBarFancyFastScroller.mNeedHorizontalScrollbar =
                    horizontalScrollRange - recyclerViewWidth > 0 && recyclerViewWidth >= minimumRange
                // With neither bar needed, the state is set to 0, skipped if it already is.
                if (!scrollBarFancyFastScroller.mNeedVerticalScrollbar && !scrollBarFancyFastScroller.mNeedHorizontalScrollbar) {
                    if (scrollBarFancyFastScroller.mState != 0) {
                        scrollBarFancyFastScroller.setState(0)
                    }
                } else {
                    if (scrollBarFancyFastScroller.mNeedVerticalScrollbar) {
                        val height = recyclerViewHeight.toFloat()
                        // Scales the centre of the visible window into view coordinates. Example:
                        // height 1000, offset 500, range 3000: (500 + 500) * 1000 / 3000 = 333.
                        // Thumb height is min(1000, 1000 * 1000 / 3000) = 333, using integer
                        // division.
                        scrollBarFancyFastScroller.mVerticalThumbCenterY =
                            ((height / 2.0f + verticalScrollOffset) * height / verticalScrollRange).toInt()
                        scrollBarFancyFastScroller.mVerticalThumbHeight =
                            Math.min(recyclerViewHeight, recyclerViewHeight * recyclerViewHeight / verticalScrollRange)
                    }
                    if (scrollBarFancyFastScroller.mNeedHorizontalScrollbar) {
                        val width = recyclerViewWidth.toFloat()
                        // Same scaling as the vertical thumb, applied to width and horizontal
                        // offset.
                        scrollBarFancyFastScroller.mHorizontalThumbCenterX =
                            ((width / 2.0f + horizontalScrollOffset) * width / horizontalScrollRange).toInt()
                        scrollBarFancyFastScroller.mHorizontalThumbWidth =
                            Math.min(recyclerViewWidth, recyclerViewWidth * recyclerViewWidth / horizontalScrollRange)
                    }
                    val state = scrollBarFancyFastScroller.mState
                    // Only states 0 and 1 move to 1; any other state is left as it is while a bar
                    // is needed.
                    if (state == 0 || state == 1) {
                        scrollBarFancyFastScroller.setState(1)
                    }
                }
            }
        }
    }
}
