/*
 * Closes a PassCodeDialog on the back key, reporting BACK_DIALOG first when showBack is true.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

internal class BackKeyListener(
    private val dialog: PassCodeDialog

) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only key-up is consumed, so one press dismisses once; key-down returns false and
                // goes on to the dialog's usual handling. The field is reached as this.dialog
                // because the parameter shares its name.
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (this.dialog.showBack == true) this.dialog.callback?.onEvent("BACK_DIALOG")
                    this.dialog.dismiss()
                    true
                } else false
            }

            else -> false
        }
    }

}
