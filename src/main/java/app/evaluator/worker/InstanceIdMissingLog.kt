/*
 * Log message supplier, prefixed with worker.b, reporting that doWork() aborts because no instance
 * id was found.
 */
package app.evaluator.worker

import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker

internal class InstanceIdMissingLog(val worker: CampaignEvaluationWorker):() -> String {
    override fun invoke(): String {
        return "${worker.b} doWork() : Cannot evaluate, instance id not found, aborting"
    }
}
