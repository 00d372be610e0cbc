/*
 * Log message supplier that builds the worker.b prefix followed by " doWork() : " each time it is
 * invoked.
 */
package app.evaluator.worker

import app.trigger.log.CampaignEvaluationWorker

internal class DoWorkPrefixLog(val worker : CampaignEvaluationWorker) : () -> String {
    override fun invoke(): String {
        return worker.b +" doWork() : "
    }
}
