/*
 * Stands in for the marketing SDK's event queue flusher (not served): drops the events tracked for an
 * SDK instance that no data sync has taken yet (checks.CoreHelper.pendingEvents), as the user they
 * belong to is being deleted. Written from its caller app.userdeletion.UserDeletionHandler.
 */
package flush

import checks.CoreHelper
import core.model.SdkInstance

object EventFlusher {
    @JvmStatic
    fun flushQueue(sdkInstance: SdkInstance) {
        val events = CoreHelper.pendingEvents
        synchronized(events) { events.removeAll { it.first == sdkInstance.instanceMeta.appId } }
    }
}
