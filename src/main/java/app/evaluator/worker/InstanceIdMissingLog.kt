/*
 * Log message supplier, prefixed with worker.b, reporting that doWork() aborts because no instance
 * id was found.
 */
package app.evaluator.worker

import app.trigger.log.CampaignEvaluationWorker

internal class InstanceIdMissingLog(val worker: CampaignEvaluationWorker):() -> String {
    override fun invoke(): String {
        return "${worker.b} doWork() : Cannot evaluate, instance id not found, aborting"
    }
}
