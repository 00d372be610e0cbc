/*
 * Styles a button from i_2 values when built and again each time it is re-enabled; disabling swaps
 * in the bg_button_disable drawable and the mainSundown text color.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

@SuppressLint("UseCompatLoadingForDrawables")
class CustomBgButton(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs) {
    init {
        isAllCaps = false
        textSize = 16f
        setTextAppearance(R.style.regularTextBold)
        gravity = Gravity.CENTER
        refreshBackground()
    }

    /**
     * The look changes before super.setEnabled runs. On re-enable, refreshBackground ends by
     * setting the text color from i_2.R(), so the i_2.K() color set just before it does not stay.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            this.setTextColor(i_2.K())
            refreshBackground()
        } else {
            this.setTextColor(ContextCompat.getColor(context, R.color.mainSundown))
            this.background =  context.getDrawable(R.drawable.bg_button_disable)
        }
        super.setEnabled(enabled)
    }

    fun refreshBackground() {
        val backgroundView: Drawable? = i_2.b0(context, R.drawable.bg_button)
        background = backgroundView

        // A '&' counts only from index 1 on. For "a&b" indexOf gives 1 and i_2.S builds the whole
        // background. With no '&' it gives -1, and i_2.J0 restyles the bg_button drawable set just
        // above instead.
        if (i_2.O().indexOf("&") > 0) {
            background =  i_2.S(i_2.R(), i_2.O())
        } else {
            i_2.J0(this.background, strokeColor = i_2.R(), backgroundColor = i_2.N())
        }
        foreground = i_2.b0(context, R.drawable.ripple_effect)
        setTextColor(i_2.R())
    }
}
