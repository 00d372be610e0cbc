/*
 * The delayed check of a trigger campaign's secondary condition: CampaignEvaluator queues it with
 * the campaign id, module and app id when a primary event starts the wait; when it runs it has that
 * instance's evaluator evaluate the campaign as a scheduled job. A missing input or an instance not
 * initialised ends the work as failed, logged through app.evaluator.worker's messages.
 */
package app.trigger.log

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.evaluator.worker.CampaignIdMissingLog
import app.evaluator.worker.DoWorkPrefixLog
import app.evaluator.worker.InstanceIdMissingLog
import app.evaluator.worker.InstanceNotInitialisedLog
import app.evaluator.worker.ModuleNameMissingLog
import campaign.CampaignModule
import campaign.TriggerPoint
import compliance.SdkInstanceManager
import logprint.LogPrinter

class CampaignEvaluationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /** The log tag. */
    val b = "TriggerEvaluator_1.4.0_CampaignEvaluationWorker"

    override fun doWork(): Result = try {
        val campaignId = inputData.getString("campaign_id")
        val module = inputData.getString("campaign_module")
        val appId = inputData.getString("moe_app_id")
        when {
            campaignId.isNullOrBlank() -> { LogPrinter.print(1, message = CampaignIdMissingLog(this)); Result.failure() }
            module.isNullOrBlank() -> { LogPrinter.print(1, message = ModuleNameMissingLog(this)); Result.failure() }
            appId.isNullOrBlank() -> { LogPrinter.print(1, message = InstanceIdMissingLog(this)); Result.failure() }
            else -> {
                val sdkInstance = SdkInstanceManager.getInstanceById(appId)
                if (sdkInstance == null) {
                    LogPrinter.print(1, message = InstanceNotInitialisedLog(this))
                    Result.failure()
                } else {
                    TriggerEvaluatorProvider.getEvaluator(applicationContext, sdkInstance, CampaignModule.valueOf(module))
                        .evaluateCampaign(campaignId, TriggerPoint.SCHEDULED_JOB)
                    Result.success()
                }
            }
        }
    } catch (t: Throwable) {
        LogPrinter.print(1, t, message = DoWorkPrefixLog(this))
        Result.failure()
    }
}
