/*
 * Stands in for the marketing push module's broadcast receiver (not served): below API 26 the
 * auto-dismiss alarm reaches it with the campaign id, and it cancels that campaign's notification.
 */
package com.moengage.pushbase.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import notification.NotificationUtils

class MoEPushReceiver : BroadcastReceiver() {
    @JvmField val tag = "PushBase_8.4.0_MoEPushReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "MOE_ACTION_NOTIFICATION_AUTO_DISMISS") return
        val campaignId = intent.getStringExtra("gcm_campaign_id") ?: return
        NotificationUtils.cancelNotification(context, NotificationUtils.getNotificationTag(campaignId))
    }
}
