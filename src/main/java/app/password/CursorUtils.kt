/*
 * Shared small helpers of the app; logError writes a caught failure to the log.
 */
package app.password

import android.util.Log

object CursorUtils {
    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e("CursorUtils", throwable.message ?: throwable.toString(), throwable)
    }
}
