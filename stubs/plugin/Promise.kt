/*
 * Stands in for a plugin's promise (outside code, not served): answered once with a value or an
 * error, and the registry of tasks whose promises are still open. Written from the caller
 * MultiCallbackHandler.
 */
package plugin

class Promise(private val onResult: (Any?, Exception?) -> Unit) {
    private var done = false
    fun success(value: Any?) = answer(value, null)
    fun error(e: Exception?) = answer(null, e ?: RuntimeException("unknown error"))
    private fun answer(value: Any?, e: Exception?) { if (!done) { done = true; onResult(value, e) } }
}

object TaskRegistry {
    @JvmField val pendingTasks: MutableMap<Int, Any> = java.util.concurrent.ConcurrentHashMap()
}
