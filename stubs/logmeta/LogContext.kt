/*
 * Stands in for a Kotlin logging library's marker (shaded into the app): a named tag a log call can
 * carry. Written from the caller TaggedDelegate.
 */
package logmeta

interface LogContext {
    fun getName(): String
}
