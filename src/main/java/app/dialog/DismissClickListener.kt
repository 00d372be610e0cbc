/*
 * Dismisses the given PassCodeDialog on click; the mode-0 branch and every other mode do the same
 * thing.
 */
package app.dialog

import android.view.View

class DismissClickListener(
    private val dialog: PassCodeDialog,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
