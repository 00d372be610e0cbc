/*
 * Draws an outlined button once, at construction, built the same way as CustomButtonStroke but
 * reading i_2.G() and i_2.H() for its colors.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

@SuppressLint("UseCompatLoadingForDrawables")
class CustomButtonStrokeKyc(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs) {
    init {
        background = i_2.b0(context, R.drawable.bg_button)

        isAllCaps = false
        textSize = 16f
        // In the else branch G() has no '&' after index 0, so when it has none at all
        // split("&")[0] is the whole string, and i_2.C0 turns that into the fill.
        if (i_2.G().indexOf("&") > 0) {
            background =  i_2.S(i_2.H(), i_2.G())
        } else {
            // Đặt màu đường viền
            i_2.J0(background, strokeColor = i_2.H(), backgroundColor = i_2.G().split("&")[0].let { i_2.C0(it)})
        }

        setTextColor(i_2.H())
        setTextAppearance(R.style.regularTextBold)
        foreground = i_2.b0(context, R.drawable.ripple_effect)
        gravity = Gravity.CENTER
    }

}
