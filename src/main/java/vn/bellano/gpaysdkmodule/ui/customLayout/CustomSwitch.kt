/*
 * A Switch that reapplies its background, thumb and track drawables each time its checked state
 * changes. setChecked calls applyTheme after the superclass has updated isChecked, so applyTheme
 * branches on the new state. init applies the theme once for the starting state. The checked
 * branch configures the drawables through i_2.J0, and the unchecked branch through i_2.I0 with
 * fixed colour literals.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

class CustomSwitch(context: Context, attrs: AttributeSet?) : Switch(context, attrs) {

    init {
        applyTheme(context)
    }

    fun applyTheme(context: Context) {
        // The same radius value goes to the background, thumb and track in both branches.
        val radius = 40f
        if (isChecked) {

            // All three drawables are replaced before they are configured, and the background and
            // track come from the same resource.
            this.setBackground(i_2.b0(context, R.drawable.custom_sw_backgroud))
            this.setThumbDrawable(i_2.b0(context, R.drawable.custom_sw_thumb))
            this.setTrackDrawable(i_2.b0(context, R.drawable.custom_sw_backgroud))

            i_2.J0(this.background, strokeColor = i_2.h0(), backgroundColor = i_2.h0(), radius = radius)
            // The thumb gets 1 dp in pixels, truncated by toInt, so density 2.75 gives 2.
            i_2.J0(this.thumbDrawable, (1 * context.resources.displayMetrics.density).toInt(), radius = radius)
            i_2.J0(this.trackDrawable, backgroundColor = i_2.h0(), radius = radius)
        } else {
            this.setBackground(i_2.b0(context, R.drawable.custom_sw_backgroud))
            this.setThumbDrawable(i_2.b0(context, R.drawable.custom_sw_thumb))
            this.setTrackDrawable(i_2.b0(context, R.drawable.custom_sw_backgroud))

            // In the unchecked state all three drawables get the same 1 dp pixel value. The thumb
            // differs only in its last colour argument.
            i_2.I0(this.background, (1 * context.resources.displayMetrics.density).toInt(), i_2.C0("#8c8c8c"), i_2.C0("#8c8c8c"), radius)
            i_2.I0(this.trackDrawable, (1 * context.resources.displayMetrics.density).toInt(), i_2.C0("#8c8c8c"), i_2.C0("#8c8c8c"), radius)
            i_2.I0(this.thumbDrawable, (1 * context.resources.displayMetrics.density).toInt(), i_2.C0("#8c8c8c"), i_2.C0("#ffffff"), radius)
        }
    }

    override fun setChecked(checked: Boolean) {
        // The superclass runs first, so isChecked already holds the new value when applyTheme
        // branches on it.
        super.setChecked(checked)

        applyTheme(context)
    }
}
