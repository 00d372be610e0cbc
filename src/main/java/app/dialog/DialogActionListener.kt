/*
 * Each button calls its UnlinkAccountPresenterDelegate method (0 onConfirm, 1 onClose, any other
 * onCancel) only when presenter is set, and always dismisses afterwards.
 */
package app.dialog

import android.view.View

/**
 * Click handler for the buttons of the unlink account dialog.
 */
class DialogActionListener(val dialog: ActionDialog, val btnType: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (btnType) {

            0 -> {
                val delegate = dialog.presenter as UnlinkAccountPresenterDelegate?
                delegate?.onConfirm()
                dialog.dismiss()
            }

            1 -> {
                val delegate = dialog.presenter as UnlinkAccountPresenterDelegate?
                delegate?.onClose()
                dialog.dismiss()
            }

            else -> {
                val delegate = dialog.presenter as UnlinkAccountPresenterDelegate?
                delegate?.onCancel()
                dialog.dismiss()
            }
        }
    }
}
