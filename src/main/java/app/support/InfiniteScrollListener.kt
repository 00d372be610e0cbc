/*
 * Triggers loading of the next page as a list scrolls near its end, guarded by the fragment's
 * loading flag so requests don't overlap.
 */
package app.support

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(val layoutManager: LinearLayoutManager, val fragment: TransactionListFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val visibleItemCount = layoutManager.itemCount
        if (visibleItemCount >= fragment.totalItems) {
            return
        }
        // Request the next page once the list is scrolled to within five items of its end
        if (lastCompletelyVisibleItemPosition <= visibleItemCount - 5) {
            // With visibleItemCount 20, loading starts only once lastCompletelyVisibleItemPosition
            // reaches 16.
            return
        }
        if (fragment.loading) {
            return
        }
        // Stays true until the fragment clears it, as showError does, so further scroll events
        // return at the check above.
        fragment.loading = true
        fragment.adapter.hasMore = true
        if (fragment.adapter.items.isNotEmpty()) {
            fragment.adapter.notifyItemInserted(fragment.adapter.items.size - 1)
        }
        fragment.viewModel.load(fragment.offset, fragment.pageSize)
    }
}
