/*
 * A text view styled as a filled button whose text colour and background follow its enabled state.
 * init builds the background and applies the starting enabled state. It then sets text size,
 * appearance, a selectable foreground, centring and padding. setEnabled reruns applyEnabledState
 * after the superclass, so later toggles restyle the view. applyBackground chooses between a
 * drawable from i_2.S and a solid resource tinted with i_2.I, depending on whether i_2.J contains
 * an ampersand after its first character.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

@SuppressLint("UseCompatLoadingForDrawables")
class CustomTextButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        applyBackground()

        // Additional settings
        this.isAllCaps = false
        // Styles the view for the enabled value it has at construction time.
        applyEnabledState(this.isEnabled)
        // The size is set in sp here, but the setTextAppearance call on the next line can replace
        // it if that style defines a size.
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        this.setTextAppearance(R.style.AppText_Bold_14)
        this.foreground = ResourcesCompat.getDrawable(context.resources, R.drawable.custom_selectable_background, null)
        this.gravity = Gravity.CENTER
        this.setPadding(
            (12 * resources.displayMetrics.density).toInt(),
            (4 * resources.displayMetrics.density).toInt(),
            (12 * resources.displayMetrics.density).toInt(),
            (4 * resources.displayMetrics.density).toInt()
        )
    }

    /**
     * Enabled restores the themed text colour and background, and disabled swaps in fixed disabled
     * resources. The view's enabled flag itself is left unchanged.
     */
    fun applyEnabledState(isEnabledStatus: Boolean) {
        if (isEnabledStatus) {
            this.setTextColor(i_2.K())
            applyBackground()
        } else {
            this.setTextColor(ContextCompat.getColor(context, R.color.bt_disable_txt))
            this.background = context.getDrawable(R.drawable.bg_bt_disable)
        }
    }

    fun applyBackground() {
        // indexOf greater than 0 means an ampersand is present and is not the first character. So
        // "&x", at index 0, falls to the solid branch.
        if(i_2.J().indexOf("&") > 0){
            this.background = i_2.S(null, i_2.J())
        }else {
            // The cast expects bg_bt_solid to inflate to a GradientDrawable. It is recoloured with
            // i_2.I instead of keeping its resource colour.
            this.background = i_2.b0(context, R.drawable.bg_bt_solid)
            val drawable = this.background
            (drawable as GradientDrawable).setColor(i_2.I())
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // The superclass runs first, so the flag is updated before the view is restyled.
        super.setEnabled(enabled)
        applyEnabledState(enabled)
    }
}
