/*
 * Stand-in for members of appcompat's Toolbar and ActionMenuView that the menu callbacks reach but
 * the pom's appcompat 1.3.1 keeps private (the menu callbacks and item click listeners, read from
 * their fields) or lacks (the toolbar's menu providers of appcompat 1.4's MenuHost, kept here per
 * toolbar).
 */
package androidx.appcompat.widget

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

private fun Any.fieldValue(name: String): Any? = generateSequence<Class<*>>(javaClass) { it.superclass }
    .firstNotNullOfOrNull { runCatching { it.getDeclaredField(name) }.getOrNull() }?.apply { isAccessible = true }?.get(this)

val Toolbar.menuBuilderCallback: MenuBuilder.Callback? get() = fieldValue("mMenuBuilderCallback") as MenuBuilder.Callback?
val Toolbar.menuItemClickListener: Toolbar.OnMenuItemClickListener? get() = fieldValue("mOnMenuItemClickListener") as Toolbar.OnMenuItemClickListener?
val ActionMenuView.menuBuilderCallback: MenuBuilder.Callback? get() = fieldValue("mMenuBuilderCallback") as MenuBuilder.Callback?
val ActionMenuView.menuItemClickListener: ActionMenuView.OnMenuItemClickListener? get() = fieldValue("mOnMenuItemClickListener") as ActionMenuView.OnMenuItemClickListener?

/** A contributor of items to a toolbar's menu (MenuProvider of the MenuHost API). */
interface ToolbarMenuProvider {
    fun onPrepareMenu(menu: Menu) {}
    fun onMenuItemSelected(menuItem: MenuItem): Boolean
}

/** The menu providers of one toolbar (the MenuHostHelper behind appcompat 1.4's Toolbar). */
class ToolbarMenuHost {
    val providers = CopyOnWriteArrayList<ToolbarMenuProvider>()
    fun onMenuItemSelected(menuItem: MenuItem) = providers.any { it.onMenuItemSelected(menuItem) }
}

private val menuHosts = WeakHashMap<Toolbar, ToolbarMenuHost>()
val Toolbar.menuHost: ToolbarMenuHost get() = synchronized(menuHosts) { menuHosts.getOrPut(this) { ToolbarMenuHost() } }
