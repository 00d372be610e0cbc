/*
 * Window styling for the SDK's dialogs: the window's own background becomes a plain colour
 * (transparent for 0), so the dialog's rounded layout is what shows.
 */
package app.window

import android.graphics.drawable.ColorDrawable
import android.view.Window

object WindowUtils {
    @JvmStatic
    fun setBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
