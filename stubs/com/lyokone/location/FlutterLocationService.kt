/*
 * Stands in for the location plugin's foreground service (outside code, not served): whether it
 * runs in the foreground, the activity and location service it works for, the result waiting for
 * the background-permission answer, and the ongoing notification it shows while in the
 * foreground. Written from the caller SdkHandler (the location method-call kind).
 */
package com.lyokone.location

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import io.flutter.plugin.common.MethodChannel
import location.LocationPluginService
import notification.NotificationOptions

class FlutterLocationService : Service() {
    @JvmField var isForeground = false
    var activity: Activity? = null
    var location: LocationPluginService? = null
    var result: MethodChannel.Result? = null
    private var options = NotificationOptions("Location background service", "Location background service running", "navigation_empty_icon", null, false, null, null)

    override fun onBind(intent: Intent?): IBinder? = null

    /** Shows the ongoing notification and keeps the service in the foreground. */
    fun enableBackgroundMode() {
        if (isForeground) return
        val icon = resources.getIdentifier(options.iconName, "drawable", packageName).takeIf { it != 0 } ?: android.R.drawable.ic_menu_mylocation
        val notification = NotificationCompat.Builder(this, CHANNEL_ID).setContentTitle(options.title).setContentText(options.subtitle)
            .setSubText(options.description).setSmallIcon(icon).setPriority(NotificationCompat.PRIORITY_HIGH).build()
        startForeground(NOTIFICATION_ID, notification)
        isForeground = true
    }

    /** Keeps the new notification options and answers the channel and notification ids they apply to. */
    internal fun changeNotificationOptions(newOptions: NotificationOptions): Map<String, Any> {
        options = newOptions
        return mapOf("channelId" to CHANNEL_ID, "notificationId" to NOTIFICATION_ID)
    }

    companion object {
        const val CHANNEL_ID = "flutter_location_channel_01"
        const val NOTIFICATION_ID = 75418
    }
}
