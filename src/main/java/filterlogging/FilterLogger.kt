/*
 * The log of the attribute-filter evaluation (app.inapp2.InAppParser.evaluateFilters): messages
 * are built only when written, and go to the platform log under one tag.
 */
package filterlogging

import android.util.Log

enum class FilterLogLevel(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

object FilterLogger {
    private const val TAG = "FilterEvaluator"

    fun debug(message: () -> String) = log(FilterLogLevel.DEBUG, null, message)

    fun log(level: FilterLogLevel, t: Throwable? = null, message: () -> String) {
        Log.println(level.priority, TAG, message() + (t?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
}
