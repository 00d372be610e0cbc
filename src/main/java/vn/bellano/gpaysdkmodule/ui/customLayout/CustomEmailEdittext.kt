/*
 * Shows an edit text whose background switches between bg_edittext and edittext_error.
 * setBackgroundError stores the flag and redraws at once, and the enabled state plays no part in
 * the choice.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

class CustomEmailEdittext(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    init {
        updateBackground(context)
    }

    /**
     * Declared after init, so the init call sees the JVM default false and shows bg_edittext.
     */
    private var backgroundError: Boolean = false

    fun updateBackground(context: Context) {
        if(!backgroundError){
            background = i_2.b0(context, R.drawable.bg_edittext)
        }else{
            background = ResourcesCompat.getDrawable(context.resources, R.drawable.edittext_error, null)
        }

    }

    fun setBackgroundError(backgroundUnderL: Boolean) {
        backgroundError = backgroundUnderL
        updateBackground(context)
    }

    /** Whether the text failed the e-mail check (InputWatcher sets it and draws the error background). */
    var isInvalid = false
}
