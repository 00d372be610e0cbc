/*
 * A function object that makes a view VISIBLE when show is true and GONE otherwise, so a hidden
 * view takes no layout space.
 */
package co.belrabex.hyperkyc.ui

import android.view.View

class ViewVisibilitySetter(private val show: Boolean) : (View) -> Unit {

    override fun invoke(view: View) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
