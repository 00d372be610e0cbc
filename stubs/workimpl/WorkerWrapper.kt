/*
 * Stand-in for WorkManager's worker runner parts (androidx.work:work-runtime, not served on Maven
 * Central): the wrapper of one running worker, which keeps the result future the worker returned
 * once it is done, and the token of one started piece of work. Written from the caller DispatchTask.
 */
package androidx.work.impl

import com.google.common.util.concurrent.ListenableFuture

class StartStopToken(@JvmField val workSpecId: String)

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
