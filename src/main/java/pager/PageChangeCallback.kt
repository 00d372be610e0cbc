/*
 * A page-change callback of the SDK's pagers, told apart by kind; kind 2 is ImageViewerDialog's:
 * the page shown becomes its currentPage and the header counter reads that page of all images
 * (1-based, e.g. "2/3").
 */
package pager

import androidx.viewpager2.widget.ViewPager2
import app.dialog.ImageViewerDialog

class PageChangeCallback(private val owner: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (kind == 2) (owner as ImageViewerDialog).apply {
            currentPage = position
            tvTitle.text = "${position + 1}/${images.size}"
        }
    }
}
