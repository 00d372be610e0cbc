/*
 * Stand-in for the engine embedding's view helpers (not served): a visitor that tells whether a
 * view is the one looked for, as the embedding walks a view tree with it. Written from the caller
 * CallbackDispatcher2, not from any engine's source.
 */
package io.flutter.util

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    fun interface ViewVisitor {
        fun run(view: View): Boolean
    }

    /** Whether [root] or any view below it satisfies [visitor]. */
    @JvmStatic
    fun traverseHierarchy(root: View?, visitor: ViewVisitor): Boolean {
        if (root == null) return false
        if (visitor.run(root)) return true
        if (root is ViewGroup) for (i in 0 until root.childCount) if (traverseHierarchy(root.getChildAt(i), visitor)) return true
        return false
    }
}
