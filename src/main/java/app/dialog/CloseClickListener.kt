/*
 * Dismisses an ActionDialog. For code 0 it calls the presenter's onClose first, so that callback
 * runs while the dialog is still showing.
 */
package app.dialog

import android.view.View

class CloseClickListener(val owner: ActionDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                (owner.presenter as Acceptor?)?.onClose()
                owner.dismiss()
            }
            else -> owner.dismiss()
        }
    }
}
