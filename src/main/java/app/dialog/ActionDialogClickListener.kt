/*
 * Forwards ActionDialog clicks to its presenter as an ActionDialogListener. Mode 0 confirms and
 * any other mode cancels, and both always dismiss, even when the presenter is null.
 */
package app.dialog

import android.view.View

class ActionDialogClickListener(val dialog: ActionDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
         when(mode){
           0->{
               val presenter = dialog.presenter as ActionDialogListener?
               presenter?.onConfirm()
               dialog.dismiss()
           }
             else->{
                 val presenter = dialog.presenter as ActionDialogListener?
                 presenter?.onCancel()
                 dialog.dismiss()
             }
        }
    }
}
