/*
 * Touch listener of an ActionDialog's close button: a touch first hides the soft keyboard of the
 * dialog's window; the touch then goes on to the button's click handling.
 */
package widget

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dialog.ActionDialog

class DialogTouchListener(private val dialog: ActionDialog, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            dialog.window?.decorView?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        }
        return false
    }
}
