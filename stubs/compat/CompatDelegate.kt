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

    /** Whether the delegate shows an action bar, and whether it was destroyed. */
    @JvmField var menuEnabled = false
    @JvmField var menuSuppressed = false
    /** The window's panels, indexed by feature id. */
    @JvmField var menuSlots: Array<MenuSlot?>? = null

    /** Tells the window callback that the panel's menu (or [menu]) closed, if the panel is open. */
    fun updateMenu(slotId: Int, slot: MenuSlot?, menu: MenuBuilder?) {
        val closed = menu ?: slot?.menu
        if ((slot == null || slot.isOpen) && !menuSuppressed && closed != null) window.callback?.onPanelClosed(slotId, closed)
    }

    /** Closes the panel, telling the window callback when [doCallback] is set. */
    fun closeMenuSlot(slot: MenuSlot, doCallback: Boolean) {
        if (!slot.isOpen) return
        if (doCallback) updateMenu(slot.slotId, slot, null)
        slot.isOpen = false
    }
}

class ToolbarBar(@JvmField val windowCallback: Window.Callback)

/** One panel of the delegate's window: its feature id, its menu and whether it is open. */
class MenuSlot(@JvmField val slotId: Int, @JvmField var menu: androidx.appcompat.view.menu.MenuBuilder?) {
    @JvmField var isOpen = false
}
