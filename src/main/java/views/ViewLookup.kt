/*
 * Finds a view of a hand-written binding by id among the inflated root's children (the TrueID
 * screens look their views up through it, id first).
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
