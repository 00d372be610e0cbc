/*
 * Resource lookups for views and dialogs: a colour or a drawable by resource id, through the
 * context's theme (ContextCompat).
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
