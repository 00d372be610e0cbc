/*
 * Stands in for the marketing SDK's font loading (not served): the app's font resource as a typeface.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    @JvmStatic
    fun load(context: Context, fontResourceId: Int): Typeface? = ResourcesCompat.getFont(context, fontResourceId)
}
