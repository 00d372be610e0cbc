/*
 * Stands in for the marketing SDK's background jobs (not served): a job is a tagged Runnable, and each
 * SDK instance's task handler runs its jobs one at a time, in the order given, off the calling thread.
 */
package jobs

import java.util.concurrent.Executors

class SyncJob(val tag: String, val pendingTaskCountReset: Boolean, val runnable: Runnable)

class TaskHandler {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "MarketingSdkTasks").apply { isDaemon = true } }

    fun submit(job: SyncJob): Boolean {
        executor.execute(job.runnable)
        return true
    }

    fun execute(job: SyncJob) { submit(job) }

    fun submitRunnable(runnable: Runnable) { executor.execute(runnable) }

    fun post(job: SyncJob): Boolean = submit(job)
    fun enqueue(job: SyncJob): Boolean = submit(job)
    /** A check to run once the jobs before it have run. */
    fun addCheck(runnable: Runnable) { submitRunnable(runnable) }
}
