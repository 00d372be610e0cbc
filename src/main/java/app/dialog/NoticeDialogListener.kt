/*
 * The confirm button of the face-authentication notice (ActionDialog type 7): the dialog closes
 * and its presenter, a WalletLinkListener, starts the face authentication.
 */
package app.dialog

import android.view.View
import listener.WalletLinkListener

class NoticeDialogListener(private val dialog: ActionDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        (dialog.presenter as WalletLinkListener?)?.launchWalletSdk()
    }
}
