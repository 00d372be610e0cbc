/*
 * Mode 0 only dismisses the ConfirmDialog. Any other mode first calls ScreenLauncher.launch with
 * the callback's owner, but only when a callback is set.
 */
package app.dialog

import android.view.View
import navigation.ScreenLauncher

class ConfirmDialogClickListener(val dialog: ConfirmDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
     when (mode) {
        0->{
            dialog.dismiss()
        }
        else->{
            dialog.callback?.let { ScreenLauncher.launch(15, null, null, it.owner, false) }
            dialog.dismiss()
        }
    }
    }
}
