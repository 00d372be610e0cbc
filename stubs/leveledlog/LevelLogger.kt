/*
 * Stands in for the levelled logger of the Kotlin logging facade (outside code; written from its caller
 * SdkBridge): a message is built by a writer that fills a log entry (message and cause), called only
 * when the level is enabled.
 */
package leveledlog

interface LevelLogger {
    fun trace(message: () -> Any?)
    fun debug(message: () -> Any?)
    fun error(message: () -> Any?)
    fun errorWithThrowable(e1: Throwable, message: () -> Any?)
}

class LogEntry {
    var message: String? = null
    var cause: Throwable? = null
}

/** Fills the entry with the message; kind is the level it was written at (0 debug, 1 error, 2 trace, 3 warn). */
class MessageWriter(private val kind: Int, private val message: () -> Any?) : (LogEntry) -> Unit {
    override fun invoke(entry: LogEntry) { entry.message = message()?.toString() }
}

/** Fills the entry with the message and its cause; kind is the level (0 debug, 1 error, 2 warn). */
class ThrowableMessageWriter(private val message: () -> Any?, private val cause: Throwable, private val kind: Int) : (LogEntry) -> Unit {
    override fun invoke(entry: LogEntry) { entry.message = message()?.toString(); entry.cause = cause }
}
