/*
 * Stands in for the marketing SDK's posted listener call (not served): kind 0 tells a self-handled
 * campaign listener that no campaign is available. Written from the callers
 * (com.lantavel.MainActivity, InAppHelper.startPushService).
 */
package helpers

import handlers.ActivityHandler

class CallbackTask(val callback: ActivityHandler, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) callback.onSelfHandledAvailable(null)
    }
}
