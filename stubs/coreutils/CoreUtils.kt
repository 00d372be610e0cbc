/*
 * Stands in for the marketing SDK's core utilities (not served): the application context of any
 * context, whether the app may post notifications, and a bundle written to the log entry by entry.
 */
package coreutils

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import logprint.LogPrinter

object CoreUtils {
    @JvmStatic
    fun getAppContext(context: Context): Context = context.applicationContext ?: context

    @JvmStatic
    fun hasPushPermission(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun logBundle(tag: String, bundle: Bundle?) {
        bundle?.keySet()?.forEach { key -> LogPrinter.print(0, null, tag, { " Key: $key, Value: ${bundle.get(key)}" }) }
    }
}
