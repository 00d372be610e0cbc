/*
 * Stands in for the database library's serial transaction executor (Room's, internal to room-runtime):
 * runs its queued commands one at a time on the executor it wraps. Written from the caller
 * DispatchTask, whose kind 26 runs one command and then asks for the next.
 */
package room

import java.util.ArrayDeque
import java.util.concurrent.Executor

class TransactionExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(Runnable { try { command.run() } finally { scheduleNext() } })
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
