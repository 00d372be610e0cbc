/*
 * Stands in for the work library's constraint-tracking worker (androidx.work), the R8-named members
 * that work-runtime's own class doesn't have, in a package of its own: it runs
 * its delegate's work once the constraints are met, and a job tracking them is cancelled when the
 * work ends. b starts the tracked work, a cancels a tracking job.
 */
package workimpl

import jobs.CancellableJob

class ConstraintTrackingWorker(private val constraintsMet: () -> Boolean, private val delegateWork: Runnable) {
    @Volatile var ran = false
        private set

    companion object {
        @JvmStatic fun b(worker: ConstraintTrackingWorker) { if (worker.constraintsMet()) { worker.ran = true; worker.delegateWork.run() } }
        @JvmStatic fun a(job: CancellableJob) = job.cancel()
    }
}
