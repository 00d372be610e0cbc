/*
 * The push module's notification helpers: channel lookup, the click intent, the tag a campaign's
 * notification is posted under (its campaign id), posting and cancelling by that tag, and what
 * happens to a campaign whose display is skipped (it is kept in the push storage only).
 */
package notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.moengage.pushbase.activities.PushTracker
import core.model.SdkInstance
import inapp.campaign.InAppController
import model.CampaignPayload

object NotificationUtils {
    /** Every campaign notification is posted under this id, told apart by its tag. */
    const val NOTIFICATION_ID = 17987

    @JvmStatic
    fun isChannelAvailable(context: Context, channelId: String): Boolean =
        Build.VERSION.SDK_INT < 26 || (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(channelId) != null

    /** The intent a notification click or action button starts: the push tracker with the payload. */
    @JvmStatic
    fun getRedirectIntent(context: Context, payload: Bundle): Intent = Intent(context, PushTracker::class.java).apply {
        action = "${System.currentTimeMillis()}"
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtras(payload)
    }

    @JvmStatic
    fun getNotificationTag(campaignId: String): String = campaignId.trim()

    @JvmStatic
    fun postNotification(context: Context, notification: Notification, tag: String) =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(tag, NOTIFICATION_ID, notification)

    @JvmStatic
    fun cancelNotification(context: Context, tag: String) =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(tag, NOTIFICATION_ID)

    /** A campaign that is not to be shown in the drawer is only stored, for the inbox. */
    @JvmStatic
    fun handleDisplaySkipped(context: Context, sdkInstance: SdkInstance, payload: CampaignPayload) {
        sdkInstance.logger.log { "NotificationUtils handleDisplaySkipped() : storing ${payload.campaignId} without display" }
        InAppController(context, sdkInstance, 10).saveCampaign(payload)
    }
}
