/*
 * Shows what a push carries again or next: a stored notification reposted silently (moe_re_notify),
 * and the in-app campaign of a clicked push, shown through the click handler's in-app path.
 */
package launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.push.PushHandlerRegistry
import app.push.click.NotificationClickHandler
import core.model.SdkInstance

object InAppLauncher {
    /** The flags an activity started for a push's in-app gets. */
    const val launchFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

    @JvmStatic
    fun repostNotification(context: Context, payload: Bundle, sdkInstance: SdkInstance) {
        val copy = Bundle(payload)
        copy.putBoolean("moe_re_notify", true)
        PushHandlerRegistry.getNotificationHandler(sdkInstance).showNotification(context, copy)
    }

    @JvmStatic
    fun showInApp(context: Context, payload: Bundle, sdkInstance: SdkInstance) =
        NotificationClickHandler(sdkInstance, 0).handleInAppMessage(context, payload)
}
