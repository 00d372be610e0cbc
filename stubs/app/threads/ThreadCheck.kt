/*
 * Stands in for the camera library's thread check (outside code, not served).
 */
package app.threads

import android.os.Looper

object ThreadCheck {
    @JvmStatic fun ensureMainThread() = check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
}
