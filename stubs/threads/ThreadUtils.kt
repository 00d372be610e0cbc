/*
 * Stands in for the marketing SDK's thread helper (not served): posts work to the main looper.
 * Written from the callers (com.lantavel.MainActivity).
 */
package threads

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun postToMainThread(task: Runnable) {
        mainHandler.post(task)
    }
}
