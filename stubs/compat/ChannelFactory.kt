/*
 * Stands in for the marketing push module's channel factory (not served): the default channel
 * ("moe_default_channel", "General", default importance), made ready with a badge and vibration.
 */
package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

object ChannelFactory {
    @JvmStatic @RequiresApi(Build.VERSION_CODES.O)
    fun newChannel(): NotificationChannel = NotificationChannel("moe_default_channel", "General", NotificationManager.IMPORTANCE_DEFAULT)

    @JvmStatic @RequiresApi(Build.VERSION_CODES.O)
    fun prepareChannel(channel: NotificationChannel) {
        channel.setShowBadge(true)
        channel.enableVibration(true)
    }
}
