/*
 * Stands in for the on-device vision library's task queue (not served): runs the submitted tasks
 * one after another, each through the executor handed in with it. Written from the caller
 * PrimitiveKeyManager.
 */
package queue

import java.util.ArrayDeque
import java.util.concurrent.Executor

class PropertiesHandler(val kind: Int, unused: Byte) {
    private val tasks = ArrayDeque<Pair<Runnable, Executor>>()
    private var running = false

    fun submit(task: Runnable, executor: Executor) {
        synchronized(tasks) {
            tasks.add(task to executor)
            if (running) return
            running = true
        }
        runNext()
    }

    private fun runNext() {
        val next = synchronized(tasks) { tasks.poll() ?: run { running = false; null } } ?: return
        next.second.execute { try { next.first.run() } finally { runNext() } }
    }

    /** Kind 5, the marketing SDK's attribute set (ParamsUtils.parseAttributes): the attributes by name, and whether it is tracked. */
    val map = HashMap<String, Any?>()
    @Volatile var enabled = true

    fun put(value: Any?, key: String) { if (key.isNotBlank()) synchronized(map) { map[key] = value } }
}
