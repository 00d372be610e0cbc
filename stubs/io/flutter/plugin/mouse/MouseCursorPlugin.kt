/*
 * Stand-in for the engine embedding's mouse cursor plugin (not served): the view whose pointer icon
 * it sets, and the table of cursor names to system icon types, built once. Written from the caller
 * PlatformAdapter, not from any engine's source.
 */
package io.flutter.plugin.mouse

import android.view.PointerIcon

class MouseCursorPlugin(@JvmField val mView: MouseCursorViewDelegate) {
    interface MouseCursorViewDelegate {
        fun getSystemPointerIcon(type: Int): PointerIcon
        fun setPointerIcon(icon: PointerIcon)
    }

    companion object {
        @JvmStatic var systemCursorConstants: HashMap<String, Int>? = null
    }
}
