/*
 * Stands in for AppCompat's cascading submenu popup, whose state its public API keeps private: the
 * handler that runs delayed hover work, the menus it shows (one MenuInfo each, root first), and the
 * flag that closes them without animation. Written from the callers TaggedDispatcher and TaskRunner.
 */
package menu

import android.os.Handler
import android.os.Looper
import androidx.appcompat.view.menu.MenuBuilder

class MenuInfo(@JvmField val menu: MenuBuilder)

class CascadingPopup(@JvmField val handler: Handler = Handler(Looper.getMainLooper())) {
    @JvmField val items: MutableList<MenuInfo> = ArrayList()
    @JvmField var closeImmediately = false
}
