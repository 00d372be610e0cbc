/*
 * Stands in for the marketing SDK's job scheduling (outside code, not served): a job under a tag,
 * the tracker of the tags running, and the log line of a job's end. Written from the caller
 * LambdaAdapter (kind 20).
 */
package app.jobs

import app.common.JobTracker

class ScheduledJob(val tag: String)

class JobLogMessage(private val tracker: JobTracker, private val job: ScheduledJob, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "JobTracker: job ${job.tag} " + if (kind == 2) "finished, running: ${tracker.runningJobs}" else "started"
}
