/*
 * Handles a tap on one gallery cell according to its mode. Mode 0 opens an image viewer dialog
 * over all of the adapter's items, starting at the tapped position. Any other mode passes the
 * position to the adapter's listener.
 */
package ui.adapter

import android.view.View
import app.dialog.ImageViewerDialog

class GalleryClickListener : View.OnClickListener {

    val adapter: GalleryAdapter
    val mode: Int
    val position: Int


    constructor(adapter: GalleryAdapter, position: Int, mode: Int) {
        this.adapter = adapter
        this.position = position
        this.mode = mode
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val dialog = ImageViewerDialog(adapter.activity)
                // Kept on the adapter so the adapter can dismiss the dialog when it is detached.
                adapter.dialog = dialog

                // show image
                val items = adapter.items
                dialog.currentPage = position
                @Suppress("UNCHECKED_CAST")
                dialog.images = items as ArrayList<android.graphics.Bitmap>
                // The viewer's inner adapter gets the same list reference, so it is notified
                // before the dialog shows.
                dialog.pagerAdapter.data = items
                dialog.pagerAdapter.notifyDataSetChanged()
                adapter.dialog?.show()
            }
            else -> {
                adapter.listener?.onItemClick(position)
            }
        }
    }
}
