/*
 * Log message supplier, prefixed with worker.b, reporting that doWork() aborts without a campaign
 * id.
 */
package app.evaluator.worker

import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker

internal class CampaignIdMissingLog(val worker : CampaignEvaluationWorker):() -> String {
    override fun invoke(): String {
        return "${worker.b} doWork() : Cannot evaluate without campaign-id, aborting."
    }
}
