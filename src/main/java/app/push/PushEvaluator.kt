/*
 * The push kinds of the merged app.trigger.log.Evaluator, kept with the push module: kind 5 parses
 * a push bundle, kind 4 takes a silent push (nothing to show: its sync work was queued with the
 * payload), kind 3 is the SDK's own handling of a push click, and kind 2 shows the test in-app a
 * push carries ("moe_inapp" JSON, or the older "moe_inapp_cid" with "moe_cid_attr").
 */
package app.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.inapp.CampaignDetails
import app.inapp3.InAppSdkHelper
import app.inapp3.PushToInAppLogger
import app.inapp3.getController
import app.push.click.NotificationClickHandler
import app.trigger.log.Evaluator
import model.CampaignPayload
import org.json.JSONObject

fun Evaluator.parsePayload(payload: Bundle): CampaignPayload = CampaignPayload(payload)

fun Evaluator.handleSilentPush(context: Context, isSilent: Boolean) {
    sdkInstance.logger.log { "Evaluator handleSilentPush() : silent push ($isSilent), nothing to display" }
}

/** Logs the click and shows what it carries, then runs its action buttons (or the default action). */
fun Evaluator.onPushClick(activity: Activity, payload: Bundle) {
    val clickHandler = NotificationClickHandler(sdkInstance, 0)
    clickHandler.handleLaunchIntent(activity)
    clickHandler.handleNotificationAction(activity, payload)
}

fun Evaluator.showInAppFromPush(context: Context, payload: Bundle) {
    sdkInstance.logger.log { PushToInAppLogger(this, 2).invoke() }
    val meta = payload.getString("moe_inapp")
    val details = if (meta != null) {
        sdkInstance.logger.log { PushToInAppLogger(this, 0).invoke() }
        val json = JSONObject(meta)
        CampaignDetails(json.optString("cid"), json.optJSONObject("moe_cid_attr") ?: JSONObject(), System.currentTimeMillis(), json.optString("version"))
    } else {
        sdkInstance.logger.log { PushToInAppLogger(this, 1).invoke() }
        val attributes = payload.getString("moe_cid_attr")
        if (attributes == null) sdkInstance.logger.log { PushToInAppLogger(this, 3).invoke() }
        CampaignDetails(payload.getString("moe_inapp_cid") ?: return, attributes?.let { JSONObject(it) } ?: JSONObject(), System.currentTimeMillis(), "")
    }
    if (details.campaignId.isBlank()) return
    InAppSdkHelper.getController(sdkInstance).startNortaVan(context, details)
}
