/*
 * Shared small helpers of the app; logError writes a caught failure to the log.
 */
package app.password

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.io.ViewPredicate

object CursorUtils {
    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e("CursorUtils", throwable.message ?: throwable.toString(), throwable)
    }

    /** Whether the view or any view below it passes the predicate (a focus check, for one). */
    @JvmStatic
    fun checkHierarchy(view: View?, predicate: ViewPredicate): Boolean {
        if (view == null) return false
        if (predicate.test(view)) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (checkHierarchy(view.getChildAt(i), predicate)) return true
        return false
    }
}
