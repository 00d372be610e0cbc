/*
 * Stands in for the camera library's executors (outside code, not served): the direct executor
 * runs each task at once on the calling thread. Written from its caller SwitchDispatcher.
 */
package executor

import java.util.concurrent.Executor

object CameraExecutors {
    private val direct = Executor { task -> task.run() }

    @JvmStatic fun directExecutor(): Executor = direct
}
