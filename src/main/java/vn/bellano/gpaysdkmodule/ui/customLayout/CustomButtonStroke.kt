/*
 * Draws an outlined button once, at construction, taking its stroke, fill and text color from i_2.
 * With no setEnabled override, its look stays the same when the enabled state changes.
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
class CustomButtonStroke(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs) {

    init {

        background = i_2.b0(context, R.drawable.bg_button)

        // A '&' at index 1 or later has i_2.S build the whole background; otherwise i_2.J0
        // restyles the bg_button drawable.
        if (i_2.O().indexOf("&") > 0) {
            background =  i_2.S(i_2.R(), i_2.O())
        } else {
            // Đặt màu đường viền
            i_2.J0(background, strokeColor = i_2.R(), backgroundColor = i_2.N())
        }
        setTextColor(i_2.R())
        isAllCaps = false
        textSize = 16f
        setTextAppearance(R.style.regularTextBold)
        foreground = i_2.b0(context, R.drawable.ripple_effect)
        gravity = Gravity.CENTER
    }


}
