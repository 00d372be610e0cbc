/*
 * Stand-in for WorkManager's worker runner (androidx.work:work-runtime), the R8-named member that
 * work-runtime's own WorkerWrapper doesn't have, in a package of its own: the wrapper of one running
 * worker, which keeps the result future the worker returned once it is done. Written from the caller
 * DispatchTask.
 */
package workimpl

import com.google.common.util.concurrent.ListenableFuture

class WorkerWrapper(@JvmField val workSpecId: String) {
    @Volatile @JvmField var innerFuture: ListenableFuture<*>? = null
    @Volatile @JvmField var finished = false

    companion object {
        /** Runs when the worker's result future is done: keeps it and marks the work finished unless it was cancelled. */
        @JvmStatic
        fun a(wrapper: WorkerWrapper, result: ListenableFuture<*>) {
            wrapper.innerFuture = result
            wrapper.finished = !result.isCancelled
        }
    }
}
