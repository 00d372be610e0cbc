/*
 * Log message supplier that builds the worker.b prefix followed by " doWork() : " each time it is
 * invoked.
 */
package app.evaluator.worker

import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker

internal class DoWorkPrefixLog(val worker : CampaignEvaluationWorker) : () -> String {
    override fun invoke(): String {
        return worker.b +" doWork() : "
    }
}
