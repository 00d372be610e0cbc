/*
 * Stands in for the media player's log helper (outside code, not served): a value no branch knows,
 * logged under a tag. Written from the caller DeferredRunnable (kind 4).
 */
package app.binding

import android.util.Log

object Logs {
    @JvmStatic
    fun logUnknownValue(value: Int, message: String, tag: String) {
        Log.w(tag, message + value)
    }
}
