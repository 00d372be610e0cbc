/*
 * Checks SpacingItemDecoration's offsets for a bare item: the 8 dp gap becomes pixels through the
 * display density, truncated to an integer.
 */
package app.cardinput

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpacingItemDecorationTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun offsets(column: Int): Rect {
        val rect = Rect()
        val parent = RecyclerView(context)
        SpacingItemDecoration(8, context.resources, column)
            .getItemOffsets(rect, View(context), parent, RecyclerView.State())
        return rect
    }

    @Test
    fun gapsScaleWithDensityAndOnlyColumnsGetARightGap() {
        val spacing = (8 * context.resources.displayMetrics.density).toInt()
        // A column argument of 2 gives right and bottom gaps; 0 gives only the bottom one.
        assertEquals(Rect(0, 0, spacing, spacing), offsets(2))
        assertEquals(Rect(0, 0, 0, spacing), offsets(0))
    }
}
