/*
 * Handles a CountdownDialog's button clicks. Mode 0 cancels, stops the timer and dismisses the
 * dialog. Any other mode closes and stops the timer but leaves the dialog showing.
 */
package app.dialog

import android.view.View

class CancelCloseClickListener(val dialog: CountdownDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (dialog.listener as CancelCloseListener).onCancel()
                dialog.timer?.cancel()
                dialog.dismiss()
            }
            else->{
                 (dialog.listener as CancelCloseListener).onClose()
                dialog.timer?.cancel()
            }
        }
    }
}
