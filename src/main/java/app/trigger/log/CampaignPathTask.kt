/*
 * Runs one of two campaign path jobs for a CampaignEvaluator, chosen by taskType. Type 0 loads
 * every stored path for the handler's module and resets those the Evaluator reports expired. It
 * then fills the repository, marks the module's paths available, reports the expired ids as a
 * failure and evaluates all campaigns. Any other type cancels the scheduled work for each stored
 * campaign, deletes the module's paths and clears the repository cache. Each branch catches every
 * Throwable and logs it through HandlerLogMessage.
 */
package app.trigger.log

import campaign.FailureReason
import tag.TagUtils
import app.inapp2.cancelWorkByTag

class CampaignPathTask(
    val handler: CampaignEvaluator,
    val taskType: Int
) : Runnable {
    override fun run() {
        handler.apply {
            when (taskType) {
                0 -> {
                    val module = module
                    val sdkInstance = sdkInstance
                    try {
                        sdkInstance.logger.log(message = HandlerLogMessage(this, 21))
                        val pathManager =
                            TriggerEvaluatorProvider.getPathManager(
                                handler.context,
                                sdkInstance
                            )

                        val campaignPathList = pathManager.getCampaignPaths(module)

                        val evaluator = Evaluator(sdkInstance, 0)
                        // A set is used, so an id met twice appears only once in the failure
                        // report.
                        val expiredCampaigns: MutableSet<String> = mutableSetOf()

                        campaignPathList.forEach {
                            sdkInstance.logger.log(message = PathLogMessage(this, it, 1))
                            if (evaluator.isSecondaryPathTimeExpired(it)) {
                                sdkInstance.logger.log(message = HandlerLogMessage(this, 22))
                                expiredCampaigns.add(it.campaignId)
                                // The reset runs before addCampaign, and expired paths are still
                                // added to the repository along with the rest.
                                resetCampaign(it)
                            }
                            repository.addCampaign(it)
                        }

                        repository.setEvaluationPathAvailable(module)

                        // No failure is reported when nothing expired, for example when the path
                        // list is empty.
                        if (expiredCampaigns.isNotEmpty()) {
                            repository.reportFailure(
                                module,
                                FailureReason.SECONDARY_PATH_TIME_EXPIRED,
                                expiredCampaigns
                            )
                        }

                        evaluateAllCampaigns()

                        sdkInstance.logger.log(message = HandlerLogMessage(this, 23))
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e, message = HandlerLogMessage(this, 24))
                    }
                }
                else -> {
                    val context = handler.context
                    val module = module
                    val sdkInstance = sdkInstance
                    try {
                        sdkInstance.logger.log(message = HandlerLogMessage(this, 1))
                        val pathManager =
                            TriggerEvaluatorProvider.getPathManager(context, sdkInstance)
                        // Ids are read before deleteCampaigns runs, so each tag to cancel comes
                        // from a path that is still present. The tag itself is derived by
                        // getCampaignPath from that id.
                        pathManager.getCampaignIds(module).forEach {

                            context.cancelWorkByTag(
                                tag = TagUtils.campaignTag(sdkInstance, it)
                            )
                        }

                        pathManager.deleteCampaigns(module)

                        repository.deleteCache(module)

                        sdkInstance.logger.log(message = HandlerLogMessage(this, 2))
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e, message = HandlerLogMessage(this, 3))
                    }
                }
            }
        }
    }
}
