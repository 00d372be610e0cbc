/*
 * Runs tasks on the thread of the given handler (the main thread for CoreUtils' shared one).
 */
package app.core

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class MainThreadExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}
