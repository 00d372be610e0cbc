/*
 * Tracks the push permission screen's answer for every SDK instance, with the screen's extras.
 */
package app.callbacks

import android.content.Context
import android.os.Build
import android.os.Bundle
import checks.CoreHelper
import compliance.SdkInstanceManager
import events.EventProperties

object PermissionResultTracker {
    /** The push permission screen's answer: granted. */
    @JvmStatic
    fun granted(context: Context, extras: Bundle?) = trackPermissionResult(context, "granted", extras)

    /** The push permission screen's answer: denied. */
    @JvmStatic
    fun denied(context: Context, extras: Bundle?) = trackPermissionResult(context, "denied", extras)

    private fun trackPermissionResult(context: Context, state: String, extras: Bundle?) {
        for (sdkInstance in SdkInstanceManager.getInstances().values) {
            val properties = EventProperties(5, 0.toByte()).addAttribute(Build.VERSION.RELEASE, "os_version").addAttribute(state, "state")
            extras?.keySet()?.forEach { key -> (extras.get(key) as? String)?.let { properties.addAttribute(it, key) } }
            CoreHelper.trackEvent(context, sdkInstance, "MOE_NOTIFICATION_PERMISSION_RESULT", properties)
        }
    }
}
