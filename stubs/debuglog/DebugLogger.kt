/*
 * Stands in for the marketing SDK's debug logger (not served): writes a lazily built line at the
 * verbose level.
 */
package debuglog

import logprint.LogPrinter

object DebugLogger {
    @JvmStatic
    fun log(message: () -> Any?) = LogPrinter.print(4, null, null, message)
}
