/*
 * Stands in for the marketing SDK's log line for work posted to the main thread (not served).
 */
package core.thread

class MainThreadMessage(private val kind: Int, private val task: Any?) : () -> String {
    override fun invoke(): String = "Core_Utils postOnMainThread() : posting $task"
}
