/*
 * Log message supplier, prefixed with worker.b, reporting that doWork() aborts without a module
 * name.
 */
package app.evaluator.worker

import app.trigger.log.CampaignEvaluationWorker

internal class ModuleNameMissingLog(val worker: CampaignEvaluationWorker):() -> String {
    override fun invoke(): String {
        return "${worker.b} doWork() : Cannot evaluate without module name, aborting."
    }
}
