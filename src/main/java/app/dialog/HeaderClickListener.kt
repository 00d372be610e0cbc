/*
 * Routes taps in the image viewer: code 0 closes the dialog, and any other code shows or hides its
 * header.
 */
package app.dialog

import android.view.View

class HeaderClickListener(val owner: ImageViewerDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> owner.dismiss()
            else -> owner.toggleHeader()
        }
    }
}
