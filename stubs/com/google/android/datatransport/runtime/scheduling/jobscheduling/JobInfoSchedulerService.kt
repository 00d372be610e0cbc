/*
 * Stands in for the transport runtime's job service (com.google.android.datatransport:transport-
 * runtime, not served): a started job is handed to the upload handler the runtime set, with a
 * completion that finishes the job. Written from the callers TaskRunner and the manifest's job use.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        val handler = uploadHandler ?: return false
        handler(params, Runnable { jobFinished(params, false) })
        return true
    }

    override fun onStopJob(params: JobParameters) = true

    companion object {
        /** Runs one upload for the job's parameters, then the completion. */
        @JvmStatic @Volatile var uploadHandler: ((JobParameters, Runnable) -> Unit)? = null
    }
}
