/*
 * Stands in for the engine's biometric storage plugin's posted callback (engine plugin, not served):
 * hands one value to a callback when run. Written from the caller app/task/TaskRunner (task 10).
 */
package runnable

class CallbackRunnable(private val kind: Int, private val callback: (Any?) -> Any?, private val value: Any?) : Runnable {
    override fun run() { callback(value) }
}
