/*
 * Builds an outlined button from an inflated title-and-icon layout, filling both from the
 * CustomButton attributes and styling the container with i_2 values. Inside the apply block the
 * receiver is the TypedArray, so getString and getDrawable read XML attributes. findViewById,
 * background, foreground, gravity and setPadding act on this layout.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.cache.AppDataCache
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

class CustomButtonDrawableStroke(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    private var titleView: CustomTextView? = null
    private var iconView: ImageView? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.title_button_layout, this)
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomButton,
            0,
            0
        ).apply {
            titleView = findViewById(R.id.title)
            iconView = findViewById(R.id.drawable_icon)

            // i_2.J0 adjusts this drawable below, unless a '&' at index 1 or later in i_2.O() has
            // i_2.S replace it.
            background = i_2.b0(context, R.drawable.bg_button)

            // Without that '&', the fill comes from i_2.N() only when AppDataCache.config is
            // non-null. Otherwise it comes from i_2.C0 applied to "#ffffff".
            if (i_2.O().indexOf("&") > 0) {
                background =  i_2.S(i_2.R(), i_2.O())
            } else {
                // Đặt màu đường viền
                i_2.J0(background, strokeColor = i_2.R(), backgroundColor = if (AppDataCache.config != null) i_2.N() else i_2.C0("#ffffff"))
            }

            // A missing title attribute leaves the title empty.
            titleView?.text = context.let { getString(R.styleable.CustomButton_title) ?: "" }
            titleView?.setTextColor(i_2.R())
            titleView?.textSize = 13f
            titleView?.setTextAppearance(R.style.regularTextBold)

            foreground = i_2.b0(context, R.drawable.ripple_effect)

            // Căn giữa các thành phần con
            gravity = Gravity.CENTER

            // Thêm padding vào các phía của LinearLayout
            val densityFactor = context.resources.displayMetrics.density
            // Sizes are in dp and truncated by toInt: at density 2.625, 12dp gives 31px and 4dp
            // gives 10px.
            val paddingLeft = (12 * densityFactor).toInt()      // Padding bên trái
            val paddingRight = (12 * densityFactor).toInt()     // Padding bên phải
            val paddingTop = (4 * densityFactor).toInt()       // Padding phía trên
            val paddingBottom = (4 * densityFactor).toInt()    // Padding phía dưới

            // Áp dụng padding vào LinearLayout
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

            // Gán Drawable vào ImageView
            val iconDrawable = getDrawable(R.styleable.CustomButton_drawable_icon)
            // Without a drawable_icon attribute, the ImageView keeps whatever the inflated layout
            // gives it.
            iconDrawable?.let {
                iconView?.setImageDrawable(it)
            }
            recycle()
        }
    }
}
