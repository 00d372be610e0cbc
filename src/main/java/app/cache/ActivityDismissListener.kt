/*
 * On dismissal, closes and clears the shared InAppParser error dialog if one is set, then sends
 * the activity a back press when finishOnDismiss is true.
 */
package app.cache

import android.app.Activity
import android.content.DialogInterface
import app.inapp2.InAppParser

class ActivityDismissListener(
    private val activity: Activity,
    private val finishOnDismiss: Boolean
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        InAppParser.errorDialog?.let {
            it.dismiss()
            InAppParser.errorDialog = null
        }
        if (finishOnDismiss) {
            activity.onBackPressed()
        }
    }
}
