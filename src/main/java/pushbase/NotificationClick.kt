/*
 * Tracks a push click: the NOTIFICATION_CLICKED_MOE event of the clicked campaign, with the
 * clicked action's id when a button was used.
 */
package pushbase

import android.content.Context
import android.content.Intent
import checks.CoreHelper
import core.model.SdkInstance
import events.EventProperties

fun logNotificationClick(context: Context, sdkInstance: SdkInstance, intent: Intent?) {
    val extras = intent?.extras ?: return
    val campaignId = extras.getString("gcm_campaign_id") ?: return
    val properties = EventProperties(5, 0.toByte()).addAttribute(campaignId, "gcm_campaign_id")
    extras.getString("moe_action_id")?.let { properties.addAttribute(it, "gcm_action_id") }
    CoreHelper.trackEvent(context, sdkInstance, "NOTIFICATION_CLICKED_MOE", properties)
}
