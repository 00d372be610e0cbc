/*
 * Colours the SDK's buttons: a rounded background of the given colour.
 */
package vn.ai.trueid.sdk.face

import android.graphics.drawable.GradientDrawable
import android.widget.Button

object ButtonStyler {
    fun applyColor(color: Int, button: Button) {
        button.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = 8 * button.resources.displayMetrics.density
        }
    }

    fun applyStyle(color: Int, button: Button) = applyColor(color, button)
}
