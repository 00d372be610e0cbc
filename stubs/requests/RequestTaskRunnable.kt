/*
 * Stands in for a library's merged runnable (outside code, not served): kind 9 hands the recreating
 * activity's token to its lifecycle callback (the core library's recreation step).
 */
package requests

import androidx.core.app.g_2

class RequestTaskRunnable(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() { (target as g_2).currentlyRecreatingToken = argument }
}
