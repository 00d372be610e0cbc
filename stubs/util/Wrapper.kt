/*
 * Stands in for the logging DSL's safe message evaluation (a Kotlin logging library's, shaded into
 * the app): runs a message supplier, and a supplier that throws gives a note instead of failing
 * the log call. Written from the callers ReceiverInitializer and ReceiverErrorInitializer.
 */
package util

object Wrapper {
    @JvmStatic
    fun wrap(supplier: () -> Any?): String =
        try { supplier().toString() } catch (e: Exception) { "Log message invocation failed: $e" }
}
