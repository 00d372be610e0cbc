/*
 * Ends the activity's transaction when the dialog is cancelled, but only if finishOnCancel was set
 * at construction.
 */
package app.base

import android.content.DialogInterface

class CancelDismissListener(private val activity: BaseFlowActivity, val finishOnCancel: Boolean) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        if (finishOnCancel) {
            activity.finishTransaction()
        }
    }
}
