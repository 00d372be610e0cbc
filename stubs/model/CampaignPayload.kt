/*
 * Stands in for the marketing push module's parsed notification payload (not served): the push
 * bundle as it arrived and what the display path reads from it (campaign id, channel, type, text,
 * action buttons, expanded template and the add-on features under "moe_features").
 */
package model

import android.os.Bundle
import app.inapp.model.NotificationAction
import app.inapp.model.TextContent
import org.json.JSONArray
import org.json.JSONObject

class CampaignPayload(@JvmField val payload: Bundle) {
    val campaignId: String = payload.getString("gcm_campaign_id") ?: ""
    /** The channel asked for; the display path falls back to the default channel when it is missing. */
    var channelId: String = payload.getString("gcm_channel_id") ?: "moe_default_channel"
    val notificationType: String? = payload.getString("gcm_notificationType")
    val expandedTemplate: String? = payload.getString("gcm_expanded_template")
    internal val text = TextContent(payload.getString("gcm_title") ?: "", payload.getString("gcm_message") ?: "",
        payload.getString("gcm_summary") ?: "")
    /** The action buttons, from the "gcm_actions" array of {title, action_id, action}. */
    val campaignActions: List<NotificationAction> = (payload.getString("gcm_actions")?.let { JSONArray(it) } ?: JSONArray()).let { array ->
        (0 until array.length()).map { val item = array.getJSONObject(it); NotificationAction(item.optString("title"), item.optString("action_id"), item.optJSONObject("action")) }
    }
    val campaignData = CampaignPayloadData(payload.getString("moe_features")?.let { JSONObject(it) } ?: JSONObject())
    /** The push carries an in-app campaign to show once it is clicked. */
    val shouldShowInApp: Boolean get() = payload.containsKey("moe_inapp") || payload.containsKey("moe_inapp_cid")
    val isSelfHandled: Boolean get() = payload.getString("moe_inapp")?.let { JSONObject(it).optBoolean("self_handled") } ?: false

    override fun toString(): String = "CampaignPayload(campaignId='$campaignId', channelId='$channelId', notificationType=$notificationType)"
}

/** The add-on features of a push: display and storage switches and the time, in epoch seconds, it is dismissed at (-1: none). */
class CampaignPayloadData(features: JSONObject) {
    val isPersistent: Boolean = features.optBoolean("isPersistent")
    val largeIconUrl: String = features.optString("largeIconUrl")
    val autoDismissTime: Long = features.optLong("autoDismiss", -1L)
    val skipDisplay: Boolean = features.optBoolean("skipDisplay")
    val skipAccountSync: Boolean = features.optBoolean("skipAccountSync")
}
