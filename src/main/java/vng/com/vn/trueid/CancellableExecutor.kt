/*
 * Wraps an executor so that commands are dropped once closed is set, checked when submitted and
 * again just before each command runs.
 */
package vng.com.vn.trueid

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class CancellableExecutor(
    private val executor: Executor
) : Executor {

    private val closed = AtomicBoolean()

    fun runIfOpen(command: Runnable) {
        if (closed.get()) return
        command.run()
    }

    override fun execute(command: Runnable) {
        if (closed.get()) return
        executor.execute { runIfOpen(command) }
    }
}
