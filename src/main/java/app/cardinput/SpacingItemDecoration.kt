/*
 * Adds a fixed bottom gap to every RecyclerView item, plus a right gap when a positive column
 * count was given, with the gap size converted from dp to pixels once at construction.
 */
package app.cardinput

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    spacingDp: Int,
    resources: Resources,
    private val column: Int
) : RecyclerView.ItemDecoration() {
    /**
     * The gap is truncated toward zero, not rounded. For example, 8dp at density 2.75 gives 22,
     * and 3dp at density 1.5 gives 4.5, which becomes 4.
     */
    private val spacing: Int = (spacingDp * resources.displayMetrics.density).toInt()
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // column is fixed for the decoration and not taken from each item's position, so either
        // every item gets the right gap or none does.
        if (column > 0) {
            outRect.right = spacing
        }
        outRect.bottom = spacing
    }
}
