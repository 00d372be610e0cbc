/*
 * Stands in for the marketing SDK's test in-app tracker (not served): records the end of a test session,
 * with its source, among the instance's test-session events.
 */
package tracking

import app.serializer.InAppEventSerializer
import core.model.SdkInstance
import events.TestInAppEvent

object PushTracker2 {
    @JvmStatic
    fun trackSessionTermination(sdkInstance: SdkInstance, source: String) =
        InAppEventSerializer.track(sdkInstance, TestInAppEvent("TEST_INAPP_SESSION_TERMINATED", mapOf("source" to source)))
}
