/*
 * Dialog button listener that dismisses the dialog on any click, whatever caseIndex or button
 * index it is given.
 */
package app.zallarix

import android.content.DialogInterface

class DismissClickListener(val caseIndex: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        when (caseIndex) {
            0 -> { dialog.dismiss() }
            else -> { dialog.dismiss() }
        }
    }
}
