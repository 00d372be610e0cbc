/*
 * Focus listener of an ActionDialog button that is focusable in touch mode: the first tap on such a
 * button only gives it focus, so gaining focus is taken as the press itself.
 */
package focus

import android.view.View
import app.dialog.ActionDialog

class ButtonFocusListener(private val dialog: ActionDialog, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && dialog.isShowing) view.performClick()
    }
}
