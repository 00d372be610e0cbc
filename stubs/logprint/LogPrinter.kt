/*
 * Stands in for the marketing SDK's global logger (not served). print takes the compiled
 * default-argument form that callers use (level, throwable, tag, the lazy message and the default
 * mask) and the named form with defaults; the message is built only when it is written to android.util.Log.
 */
package logprint

import android.util.Log

object LogPrinter {
    @JvmStatic
    fun print(level: Int = 0, throwable: Throwable? = null, tag: Any? = null, message: () -> Any?, mask: Int = 0) {
        Log.println(if (level == 1) Log.ERROR else Log.INFO, tag?.toString() ?: "MarketingSdk",
            message().toString() + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    /** Writes the message followed by the lazily built payload text. */
    @JvmStatic
    fun print(level: Int = 0, throwable: Throwable? = null, payload: () -> Any?, message: () -> Any?) =
        print(level, throwable, null, { "${message()} ${payload()}" })
}
