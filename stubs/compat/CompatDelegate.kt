/*
 * Stands in for AppCompat's delegate and toolbar action bar parts that its public API keeps private:
 * the window a delegate serves and closing its action menu, and the window callback a toolbar
 * action bar hands menu clicks to. Written from the caller TaggedDelegate.
 */
package compat

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

class CompatDelegate(@JvmField val window: Window) {
    @JvmField var closingActionMenu = false

    fun closeActionMenu(menu: MenuBuilder) {
        if (closingActionMenu) return
        closingActionMenu = true
        menu.close()
        closingActionMenu = false
    }
}

class ToolbarBar(@JvmField val windowCallback: Window.Callback)
