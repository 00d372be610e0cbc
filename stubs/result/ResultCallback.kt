/*
 * Stands in for the social SDK's activity-result plumbing (outside code, not rebuilt): the callback
 * an activity result is handed to, the launcher it unregisters, and the dispatcher that hands a
 * result to the callbacks registered for its request code. Written from the caller CallbackTask.
 */
package result

import android.content.Intent

fun interface ResultCallback {
    fun onResult(o: Any?)
}

class ResultLauncher {
    @JvmField var registered = true

    fun unregister() { registered = false }
}
