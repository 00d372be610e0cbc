/*
 * Stands in for the web-view plugin's generated channel helper (engine plugin, not served): the
 * reply a failed call sends back (the error's class name, its text, and its cause and stack trace).
 * Written from the caller CallbackDispatcher2.
 */
package webview

import android.util.Log

object PigeonErrors {
    @JvmStatic
    fun wrapError(exception: Throwable): List<Any?> =
        listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
}
