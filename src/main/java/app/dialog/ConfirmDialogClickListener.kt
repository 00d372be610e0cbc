/*
 * Mode 0 only dismisses the ConfirmDialog. Any other mode first starts the KYC flow of the
 * callback's home page, but only when a callback is set.
 */
package app.dialog

import android.view.View

class ConfirmDialogClickListener(val dialog: ConfirmDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
     when (mode) {
        0->{
            dialog.dismiss()
        }
        else->{
            dialog.callback?.let { it.fragment.processKycStatus() }
            dialog.dismiss()
        }
    }
    }
}
