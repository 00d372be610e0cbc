/*
 * Helpers of the push click path: the actions array a click carries, the campaign id as stored,
 * remembering which campaign was clicked last, and the click's bookkeeping (marked clicked in the
 * push storage, the notification dismissed unless the campaign is persistent).
 */
package pushutils

import android.content.Context
import android.os.Bundle
import app.push.PushHandlerRegistry
import app.push.click.NotificationClickHandler
import core.model.SdkInstance
import model.CampaignPayload
import notification.NotificationUtils
import org.json.JSONArray
import org.json.JSONObject
import push.handlers.ClickHandlerCampaignMessageSupplier

object PushUtils {
    /** The "actions" array of the click's "moe_action" JSON (empty when it has none). */
    @JvmStatic
    fun getActions(extras: Bundle): JSONArray =
        extras.getString("moe_action")?.let { JSONObject(it).optJSONArray("actions") } ?: JSONArray()

    /** The campaign id as the SDK stores it: trimmed, without a test build's "_DEBUG" mark. */
    @JvmStatic
    fun formatCampaignId(campaignId: String): String = campaignId.trim().removeSuffix("_DEBUG")

    @JvmStatic
    fun storeClickedCampaignId(context: Context, campaignId: String) =
        context.getSharedPreferences("pushbase_clicks", Context.MODE_PRIVATE).edit().putString("last_clicked_campaign_id", campaignId).apply()

    @JvmStatic
    fun processNotificationClick(context: Context, sdkInstance: SdkInstance, extras: Bundle, isLaunch: Boolean) {
        PushHandlerRegistry.getStorageHandler(context, sdkInstance).updateMessageClicked(extras)
        val payload = CampaignPayload(extras)
        val clickHandler = NotificationClickHandler(sdkInstance, 0)
        sdkInstance.logger.log { ClickHandlerCampaignMessageSupplier(clickHandler, payload, 0).invoke() }
        sdkInstance.logger.log { ClickHandlerCampaignMessageSupplier(clickHandler, payload, 1).invoke() }
        if (!payload.campaignData.isPersistent) NotificationUtils.cancelNotification(context, NotificationUtils.getNotificationTag(payload.campaignId))
    }
}
