/*
 * A ProgressBar whose indeterminate spinner gets one tint colour, taken from i_2.h0() at
 * construction, for every state.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import io.sentry.hints.i_2

@SuppressLint("UseCompatLoadingForDrawables")
class CustomProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ProgressBar(context, attrs) {
    init {
        indeterminateTintList = ColorStateList.valueOf((i_2.h0()))
    }
}
