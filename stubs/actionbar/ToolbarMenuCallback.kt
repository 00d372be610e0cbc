/*
 * Stands in for the toolbar action bar's menu callback (outside code, written from its caller
 * SdkBridge): the toolbar it serves and the window callback told when the panel opens or closes.
 */
package actionbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

class ToolbarMenuCallback(val toolbarWrapper: ToolbarWrapper, val windowCallback: Window.Callback) {
    class ToolbarWrapper(val toolbar: Toolbar)
}
