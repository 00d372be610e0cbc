/*
 * Stands in for the work library's coroutine worker (androidx.work, not served): a worker whose
 * result future, once cancelled, cancels the job doing its work. a is the listener the library adds
 * to the future for that.
 */
package androidx.work

import com.google.common.util.concurrent.SettableFuture
import jobs.CancellableJob

abstract class CoroutineWorker(@JvmField val job: CancellableJob) {
    @JvmField val future: SettableFuture<Any> = SettableFuture.create()

    companion object {
        @JvmStatic fun a(worker: CoroutineWorker) { if (worker.future.isCancelled) worker.job.cancel() }
    }
}
