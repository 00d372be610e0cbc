/*
 * Stands in for the app bar's overflow-menu plumbing (outside code, written from its caller SdkBridge):
 * the presenter of an overflow menu (its menu and the callback told of sub-menus and closing), and the
 * marker roles a menu callback plays for the overflow button and the menu state.
 */
package menubar

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

class OverflowMenuPresenter(val menu: MenuBuilder?, var callback: MenuPresenter.Callback?)

interface OverflowListener

interface MenuStateListener
