/*
 * Stands in for the marketing push module's impression tracker (not served): a shown (or
 * display-skipped) push is tracked as the NOTIFICATION_RECEIVED_MOE event of its instance with the
 * campaign id, whether it was posted on a high-importance channel, and its received time.
 */
package push

import android.content.Context
import android.os.Bundle
import checks.CoreHelper
import core.model.SdkInstance
import events.EventProperties

object PushTracker2 {
    @JvmStatic
    fun logNotificationImpression(context: Context, sdkInstance: SdkInstance, payload: Bundle, isHighPriority: Boolean) {
        val campaignId = payload.getString("gcm_campaign_id") ?: return
        val properties = EventProperties(5, 0.toByte())
        properties.addAttribute(campaignId, "gcm_campaign_id")
        properties.addAttribute(isHighPriority, "high_priority")
        properties.addAttribute(payload.getLong("MOE_MSG_RECEIVED_TIME", System.currentTimeMillis()), "received_time")
        CoreHelper.trackEvent(context, sdkInstance, "NOTIFICATION_RECEIVED_MOE", properties)
    }
}
