/*
 * Wraps an Executor so that setting cancelled to true drops work. The flag is checked when a task
 * is submitted and again when the delegate runs it. Tasks queued before cancellation are skipped
 * as well, but a task that is already running is not interrupted.
 */
package vn.ai.trueid.sdk.face

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class CancellableExecutor(executor: Executor) : Executor {

    private val delegate: Executor
    val cancelled = AtomicBoolean()

    init {
        this.delegate = executor
    }

    override fun execute(command: Runnable) {
        if (cancelled.get()) {
            return
        }
        delegate.execute { runIfNotCancelled(this, command) }
    }

    companion object {
        @JvmStatic
        fun runIfNotCancelled(executor: CancellableExecutor, task: Runnable) {
            if (executor.cancelled.get()) {
                return
            }
            task.run()
        }
    }
}
