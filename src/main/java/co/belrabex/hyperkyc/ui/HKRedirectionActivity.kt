/*
 * Receives a redirect intent, logs its creation at debug level, and hands the incoming data URI to
 * HKBrowserActivity before closing itself. The logger path comes first, with a Logcat fallback,
 * and the redirect always follows whether or not anything was logged.
 */
package co.belrabex.hyperkyc.ui

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperlogger.HyperLogger

/**
 * This [BaseActivity] forwards the redirection data to [HKBrowserActivity].
 */
class HKRedirectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val level = HyperLogger.Level.DEBUG
        val logger = HyperLogger.getInstance()
        val logBuilder = StringBuilder()
        val element = Throwable().stackTrace.firstOrNull()
        // Tag is the simple name of the calling class, falling back to this class
        var tag = element?.className?.substringAfterLast('.')
            ?: HKRedirectionActivity::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Log tags are limited to 23 characters before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        val message = "OnCreate() called with savedInstanceState : $savedInstanceState"
        // The fallback below runs only when logLine returns false for this tag, message and logger.
        if (!logLine(logBuilder.append(tag).append(" - "), message, " ", logger, level)) {
            // Any reflection or cast failure falls back to an empty package name, which fails the
            // contains check, so nothing is printed.
            val packageName = runCatching {
                val application = Class.forName("android.app.AppGlobals")
                    .getMethod("getInitialApplication")
                    .invoke(null) as Application
                application.packageName
            }.getOrDefault("")
            // Printing straight to Logcat needs both a debug build and a package name containing
            // "co.belrabex"; the match is case-sensitive.
            if (isDebug() && packageName.contains("co.belrabex", false)) {
                // The tag is rebuilt with the same stack-trace, pattern and 23-character rules
                // used above.
                val debugElement = Throwable().stackTrace.firstOrNull()
                var debugTag = debugElement?.className?.substringAfterLast('.')
                    ?: HKRedirectionActivity::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) {
                    debugTag = debugMatcher.replaceAll("")
                }
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    debugTag = debugTag.substring(0, 23)
                }
                val debugMessage = "OnCreate() called with savedInstanceState : $savedInstanceState"
                Log.println(Log.DEBUG, debugTag, "$debugMessage ")
            }
        }
        // Inside apply, data refers to the new Intent, so the incoming URI is read through this
        // local.
        val intent = intent
        startActivity(Intent(this, HKBrowserActivity::class.java).apply {
            data = intent.data
            // With SINGLE_TOP, an HKBrowserActivity already in the task is brought to the top and
            // receives the data through onNewIntent rather than being recreated.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
        // Finishing keeps this pass-through screen out of the back stack.
        finish()
    }

}

/**
 * The eKYC screens' log line: appends message and suffix to the tag already in line and hands it
 * to the logger at level; false (the caller then prints it itself) when there is no logger.
 */
private fun logLine(line: StringBuilder, message: String, suffix: String, logger: HyperLogger?, level: HyperLogger.Level): Boolean {
    if (logger == null) return false
    logger.log(level, line.append(message).append(suffix).toString())
    return true
}
