/*
 * Draws a filled button whose background and text color follow the enabled state. The constructor
 * and setEnabled both go through applyEnabledState, which calls updateBackground when enabled and
 * uses bg_button_disable with mainSundown when disabled.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

@SuppressLint("UseCompatLoadingForDrawables")
class CustomButton(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs) {

    init {
        updateBackground()
        isAllCaps = false

        applyEnabledState(isEnabled)

        // setTextAppearance runs after this, so a text size or color defined in regularTextBold
        // replaces the value set here and the one set by applyEnabledState.
        textSize = 16f
        setTextAppearance(R.style.regularTextBold)
        val res = context.resources
        foreground =
            ResourcesCompat.getDrawable(res, R.drawable.ripple_effect, null)
        gravity = Gravity.CENTER
    }

    fun applyEnabledState(enabled: Boolean) {
        if (enabled) {
            this.setTextColor(i_2.K())
            updateBackground()
        } else {
            this.setTextColor(ContextCompat.getColor(context, R.color.mainSundown))
            this.background =  context.getDrawable(R.drawable.bg_button_disable)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        applyEnabledState(enabled)
        super.setEnabled(enabled)
    }


    fun updateBackground() {
        // Only a '&' at index 1 or later selects i_2.S. Otherwise the cast below needs the
        // drawable from i_2.b0 to be a GradientDrawable, or it throws ClassCastException.
        if (i_2.J().indexOf("&") > 0) {
            this.background =
                i_2.S(null, i_2.J())
        } else {
            setBackground(i_2.b0(context, R.drawable.bg_button_main))
            (background as GradientDrawable).setColor(i_2.I())
        }
    }
}
