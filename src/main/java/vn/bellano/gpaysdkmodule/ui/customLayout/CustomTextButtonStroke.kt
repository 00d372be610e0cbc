/*
 * An outlined button text view that is configured once in init and never restyled afterwards. The
 * background starts from bg_bt_stroke. It is replaced by i_2.S when i_2.O holds an ampersand past
 * index 0; otherwise the loaded drawable is configured in place through i_2.J0 with i_2.R and
 * i_2.N. The text colour comes from i_2.R in both cases.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

@SuppressLint("UseCompatLoadingForDrawables")
class CustomTextButtonStroke(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        // Loaded first so the else branch has a drawable to configure. In the ampersand branch it
        // is discarded.
        this.background = i_2.b0(context, R.drawable.bg_bt_stroke)
        if(i_2.O().indexOf("&") > 0){
            this.background = i_2.S(i_2.R(), i_2.O())
        }else {
            // last argument: bit mask of the arguments left at their default values
            i_2.J0(this.background, strokeColor = i_2.R(), backgroundColor = i_2.N())
        }

        // Additional settings
        this.setTextColor(i_2.R())
        this.isAllCaps = false
        // Order matters here: the appearance style applied next can override this size and the
        // colour set above.
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        this.setTextAppearance(R.style.AppText_Bold_14_Stroke)
        this.foreground = i_2.b0(context, R.drawable.custom_selectable_background)
        this.gravity = Gravity.CENTER
        // Sets 12 dp horizontal and 4 dp vertical padding. At density 3.0 that is 36 px and 12 px.
        this.setPadding(
            (12 * resources.displayMetrics.density).toInt(),
            (4 * resources.displayMetrics.density).toInt(),
            (12 * resources.displayMetrics.density).toInt(),
            (4 * resources.displayMetrics.density).toInt()
        )
    }
}
