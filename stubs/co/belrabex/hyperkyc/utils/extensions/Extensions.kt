/*
 * Stands in for the eKYC SDK's logging extensions (HyperKYC, not served by any registry): the
 * pattern of an anonymous class's "$1" suffix in a log tag, and whether the app runs as a
 * debuggable build (read from the application's flags).
 */
package co.belrabex.hyperkyc.utils.extensions

import android.app.Application
import android.content.pm.ApplicationInfo
import java.util.regex.Pattern

val ANON_CLASS_PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")

fun isDebug(): Boolean = runCatching {
    val application = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
    application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}.getOrDefault(false)

fun isRelease(): Boolean = !isDebug()
