/*
 * Stands in for the marketing SDK's global logger as called with named arguments (not served).
 * Writes the lazy message to android.util.Log through LogPrinter.
 */
package logger

import logprint.LogPrinter

object Logger2 {
    /** The logger itself, as callers read it before logging through the printer. */
    val instance: Logger2 get() = this

    fun log(level: Int = 0, throwable: Throwable? = null, message: () -> Any?) {
        LogPrinter.print(level, throwable, null, message, 0)
    }
}
