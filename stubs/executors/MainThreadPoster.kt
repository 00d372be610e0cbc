/*
 * Stands in for the marketing SDK's main-thread poster (not served): its executor posts each
 * runnable to the main looper.
 */
package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainThreadPoster {
    private val handlerInstance by lazy { Handler(Looper.getMainLooper()) }
    private val executor = Executor { runnable -> handlerInstance.post(runnable) }

    @JvmStatic
    fun getExecutor(): Executor = executor

    /** The main thread's handler. */
    @JvmStatic val handler: Handler get() = handlerInstance

    @JvmStatic fun get(): Executor = executor
}
