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
}
