/*
 * Log message supplier, prefixed with worker.b, reporting that doWork() aborts because the
 * instance is not initialised.
 */
package app.evaluator.worker

import app.trigger.log.CampaignEvaluationWorker

internal class InstanceNotInitialisedLog(val worker:CampaignEvaluationWorker):() -> String {
    override fun invoke(): String {
        return "${worker.b} doWork() : Cannot evaluate, instance not initialised, aborting"
    }
}
