/*
 * The in-app view's key handling on TV: a back key press on the campaign view closes it through the
 * given action. Its tag prefixes its log lines.
 */
package app.inapp.keyevent

import android.view.KeyEvent
import android.view.View

class KeyDispatcher(private val onBack: () -> Unit) : View.OnKeyListener {
    val tag = "InApp_8.8.1_KeyDispatcher"

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        onBack()
        return true
    }
}
