/*
 * Stands in for the marketing SDK's push processor (not served): a notification click, given by the
 * notification's extras, is recorded as a click on its campaign ("gcm_campaign_id") among the
 * instance's events. kind is the role its caller built it for (3: click processing).
 */
package processor

import android.content.Context
import android.os.Bundle
import app.serializer.InAppEventSerializer
import core.model.SdkInstance
import events.TestInAppEvent

class PushProcessor(val sdkInstance: SdkInstance, val kind: Int) {
    fun process(context: Context, extras: Bundle) =
        InAppEventSerializer.track(sdkInstance, TestInAppEvent("NOTIFICATION_CLICKED", mapOf("gcm_campaign_id" to extras.getString("gcm_campaign_id"))))
}
