/*
 * Log message supplier, prefixed with worker.b, reporting that doWork() aborts without a campaign
 * id.
 */
package app.evaluator.worker

import app.trigger.log.CampaignEvaluationWorker

internal class CampaignIdMissingLog(val worker : CampaignEvaluationWorker):() -> String {
    override fun invoke(): String {
        return "${worker.b} doWork() : Cannot evaluate without campaign-id, aborting."
    }
}
