/*
 * Type 0 only dismisses; any other type calls onConfirm on a ConfirmCallback presenter, when one
 * is set, before dismissing.
 */
package app.dialog

import android.view.View

class DialogCloseListener(val dialog: ActionDialog, val btnType: Int): View.OnClickListener {
    override fun onClick(view: View?) {

        when (btnType) {
        0 -> {
            dialog.dismiss()
        }

        else -> {
            val callback = dialog.presenter as ConfirmCallback?
            callback?.onConfirm()
            dialog.dismiss()
        }
            }
        }
    }
