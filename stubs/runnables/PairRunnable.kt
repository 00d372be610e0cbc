/*
 * Stands in for a library's merged runnable (outside code, not served): kind 10 unregisters the
 * lifecycle callback from the application once a recreation is done.
 */
package runnables

import android.app.Application

class PairRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() = (first as Application).unregisterActivityLifecycleCallbacks(second as Application.ActivityLifecycleCallbacks)
}
