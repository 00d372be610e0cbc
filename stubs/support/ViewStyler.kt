/*
 * Stands in for the marketing SDK's in-app view styling (not served): colours (alpha 0..1, red, green,
 * blue), text colour from a style's font, borders (density-scaled corner radius and stroke), backgrounds,
 * the gravity of an alignment, a view's layout gravity in its parent, and bitmap scaling.
 */
package support

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import core.model.SdkInstance
import enums.ViewAlignment
import models.Border
import models.Color
import sdkcore.Dimension
import styles.ButtonStyle
import styles.Style
import styles.TextStyle
import widgettypes.Orientation

object ViewStyler {
    @JvmStatic
    fun colorValue(color: Color): Int =
        android.graphics.Color.argb((color.alpha * 255).toInt(), color.red, color.green, color.blue)

    @JvmStatic
    fun textColor(sdk: SdkInstance, style: Style): Int = when (style) {
        is TextStyle -> colorValue(style.font.color)
        is ButtonStyle -> colorValue(style.font.color)
        else -> android.graphics.Color.BLACK
    }

    @JvmStatic
    fun applyBorder(border: Border, drawable: GradientDrawable, densityScale: Float) {
        if (border.radius > 0) drawable.cornerRadius = (border.radius * densityScale).toFloat()
        if (border.width > 0 && border.color != null) drawable.setStroke((border.width * densityScale).toInt(), colorValue(border.color))
    }

    @JvmStatic
    fun setBackground(view: View, drawable: Drawable) { view.background = drawable }

    @JvmStatic
    fun gravityOf(alignment: ViewAlignment): Int? = when (alignment) {
        ViewAlignment.START -> Gravity.START
        ViewAlignment.END -> Gravity.END
        ViewAlignment.CENTER -> Gravity.CENTER
        ViewAlignment.TOP -> Gravity.TOP
        ViewAlignment.BOTTOM -> Gravity.BOTTOM
        ViewAlignment.LEFT -> Gravity.LEFT
        ViewAlignment.RIGHT -> Gravity.RIGHT
        ViewAlignment.NONE -> null
    }

    /** The style's alignment, or centred across the parent's orientation when it has none. */
    @JvmStatic
    fun applyLayoutGravity(params: LinearLayout.LayoutParams, parentOrientation: Orientation, style: Style) {
        params.gravity = gravityOf(style.alignment)
            ?: if (parentOrientation == Orientation.VERTICAL) Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, size: Dimension): Bitmap =
        Bitmap.createScaledBitmap(bitmap, size.width.coerceAtLeast(1), size.height.coerceAtLeast(1), true)

    /** Gives [view] the text accessibility services read for it, when there is one. */
    @JvmStatic
    fun applyAccessibility(sdk: SdkInstance, view: View, accessibility: String?) {
        if (!accessibility.isNullOrBlank()) view.contentDescription = accessibility
    }
}
