/*
 * Stands in for CameraX's executors (not served): the direct executor runs a task on the calling
 * thread.
 */
package app.executor

import java.util.concurrent.Executor

object CameraExecutors {
    private val direct = Executor { it.run() }
    @JvmStatic fun directExecutor(): Executor = direct
}
