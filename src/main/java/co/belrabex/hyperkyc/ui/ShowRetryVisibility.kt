/*
 * Shows the view when show is true; otherwise sets it to GONE, which also removes its layout
 * space.
 */
package co.belrabex.hyperkyc.ui

import android.view.View

internal class ShowRetryVisibility(private val show: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
