/*
 * The push action handler (messaging.render.BatchUpdater of kind 4): what each notification
 * action button does once NotificationClickHandler parsed it. Custom hands its payload to the app
 * by a broadcast in the app's package, snooze and remind-later repost the notification later, call
 * dials, share offers the text, track tracks an event, dismiss removes the notification and
 * navigate opens the deep link or screen.
 */
package app.push.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.dispatch5.TaskDispatcher
import app.payload.action.CallAction
import app.payload.action.CustomAction
import app.payload.action.NavigateAction
import app.payload.action.RemindLaterAction
import app.payload.action.ShareAction
import app.payload.action.SnoozeAction
import app.payload.action.TrackAction
import checks.CoreHelper
import events.EventProperties
import launcher.InAppLauncher
import messaging.render.BatchUpdater
import notification.NotificationUtils
import org.json.JSONObject
import push.handlers.ActionHandlerMessageSupplier
import java.util.Calendar

private fun BatchUpdater.notAction(kind: Int) = sdkInstance.logger.log(1) { ActionHandlerMessageSupplier(this, kind).invoke() }

fun BatchUpdater.onCustomAction(context: Context, action: TaskDispatcher) {
    if (action !is CustomAction) return notAction(3)
    context.sendBroadcast(Intent("MOE_ACTION_CUSTOM").setPackage(context.packageName).putExtra("moe_custom_payload", action.customPayload))
}

/** Cancels the clicked notification and shows it again [delayMillis] later. */
private fun BatchUpdater.repostLater(activity: Activity, delayMillis: Long) {
    val payload = activity.intent?.extras ?: return
    NotificationUtils.cancelNotification(activity, NotificationUtils.getNotificationTag(payload.getString("gcm_campaign_id") ?: ""))
    val context = activity.applicationContext
    Handler(Looper.getMainLooper()).postDelayed({ InAppLauncher.repostNotification(context, payload, sdkInstance) }, delayMillis)
}

fun BatchUpdater.onSnoozeAction(activity: Activity, action: TaskDispatcher) {
    if (action !is SnoozeAction || action.hoursAfterClick < 0) return notAction(10)
    repostLater(activity, action.hoursAfterClick * 3600_000L)
}

/** After remindAfterHours, or else at remindTomorrowAt o'clock tomorrow. */
fun BatchUpdater.onRemindLaterAction(activity: Activity, action: TaskDispatcher) {
    if (action !is RemindLaterAction) return notAction(8)
    val delay = if (action.remindAfterHours >= 0) action.remindAfterHours * 3600_000L else if (action.remindTomorrowAt >= 0) {
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, action.remindTomorrowAt); set(Calendar.MINUTE, 0) }
        at.timeInMillis - System.currentTimeMillis()
    } else return notAction(8)
    repostLater(activity, delay)
}

fun BatchUpdater.onCallAction(activity: Activity, action: TaskDispatcher) {
    if (action !is CallAction) return notAction(0)
    if (action.number.isNullOrBlank()) return notAction(1)
    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(action.number))))
}

fun BatchUpdater.onShareAction(activity: Activity, action: TaskDispatcher) {
    if (action !is ShareAction) return notAction(9)
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.content)
    activity.startActivity(Intent.createChooser(send, ""))
}

fun BatchUpdater.onTrackAction(context: Context, action: TaskDispatcher) {
    if (action !is TrackAction) return notAction(11)
    if (action.trackType != "event") return notAction(12)
    CoreHelper.trackEvent(context, sdkInstance, action.name, EventProperties(5, 0.toByte()).addAttribute(action.value, "value"))
}

/** Removes the notification whose campaign id the action names. */
fun BatchUpdater.onDismissAction(context: Context, action: TaskDispatcher) {
    val campaignId = (action.secondary as? JSONObject)?.optString("value").orEmpty()
    if (campaignId.isBlank()) return notAction(4)
    NotificationUtils.cancelNotification(context, NotificationUtils.getNotificationTag(campaignId))
}

fun BatchUpdater.onNavigateAction(activity: Activity, action: TaskDispatcher) {
    if (action !is NavigateAction || action.navigationUrl.isNullOrBlank()) return notAction(5)
    val intent = if (action.navigationType == "screenName") Intent().setClassName(activity, action.navigationUrl)
    else Intent(Intent.ACTION_VIEW, Uri.parse(action.navigationUrl))
    action.keyValue?.let { intent.putExtras(it) }
    activity.startActivity(intent)
}
