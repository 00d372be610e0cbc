/*
 * Stands in for the marketing SDK's error reporter (not served): an error the SDK meets outside a
 * caller's reach (a missing library, a push before initialisation) is written to the global log with
 * what it concerns (a source or a detail message).
 */
package reporting

import logprint.LogPrinter

object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable, detail: Any?) {
        LogPrinter.print(1, error, "Core_ErrorReporter", { (if (detail is Function0<*>) detail() else detail)?.toString() ?: error.toString() })
    }
}
