/*
 * Stands in for the marketing SDK's trigger-based in-app check (not served), an int-kind task: kind 27
 * records the event that may trigger a campaign and tells the self-handled listener that nothing is shown
 * for it here.
 */
package core.executor

import android.content.Context
import app.cache.DataListener
import app.serializer.InAppEventSerializer
import core.model.SdkInstance

class ChildHandleNode(val context: Context, val sdkInstance: SdkInstance, val event: Any?, val listener: DataListener?, val kind: Int) : Runnable {
    override fun run() {
        if (kind != 27) return
        InAppEventSerializer.track(sdkInstance, event)
        listener?.onDataReceived(null)
    }
}
