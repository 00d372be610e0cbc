/*
 * Refreshes trigger campaign paths for a CampaignEvaluator, with taskType choosing which job runs.
 * Type 0 takes TriggerCampaignData items and adds a new path for each campaign the repository
 * lacks, or updates the expiry of one it already holds. It then schedules a second
 * CampaignRefreshTask of type 1 with the collected ids and starts evaluation. Type 1 compares the
 * stored paths with that id list and removes every path whose id is missing. Both branches run
 * inside handler.apply, so this is the evaluator, and its repository, module and sdkInstance are
 * the shared state.
 */
package app.trigger.log

import messages.DeferredAction
import app.dispatch5.TaskDispatcher
import campaign.CampaignModule
import campaign.CampaignPathInfo
import campaign.TriggerCampaignData
import jobs.SyncJob

/**
 * campaignList holds TriggerCampaignData for type 0, and campaign id strings for any other type,
 * as the type 0 branch builds it when scheduling cleanup.
 */
class CampaignRefreshTask(
    val handler: CampaignEvaluator,
    val campaignList: List<Any>,
    val taskType: Int
) : Runnable {
    override fun run() {
        // Any taskType other than 0 runs the removal branch, not only 1.
        when (taskType) {
            0 -> {
                handler.apply {
                    val sdkInstance = sdkInstance

                    // One try covers the whole batch. A throw from getPathManager, a failed cast
                    // or a malformed trigger stops the loop and keeps the campaigns already
                    // handled. It also skips the cleanup job, the availability flag and
                    // evaluateAllCampaigns.
                    try {
                        TriggerEvaluatorProvider.getPathManager(context, sdkInstance)
                            .let { pathManager ->
                                val campaignningIds = mutableListOf<String>()

                                campaignList.forEach {
                                    // Elements must be TriggerCampaignData; any other element
                                    // throws ClassCastException here.
                                    it as TriggerCampaignData
                                    val campaignId = it.campaignId
                                    val trigger = it.triggerJson
                                    val expiryTime = it.expiryTime

                                    sdkInstance.logger.log(
                                        message = CampaignTriggerLogMessage(
                                            this,
                                            campaignId,
                                            trigger,
                                            expiryTime
                                        )
                                    )
                                    // Every incoming id is recorded, whether new or already
                                    // cached, so the later cleanup keeps all of them.
                                    campaignningIds.add(campaignId)

                                    val campaignInfo =
                                        repository.getCampaign(module, campaignId)

                                    // A null lookup means the campaign has no path yet; a hit only
                                    // needs its expiry compared.
                                    if (campaignInfo == null) {
                                        sdkInstance.logger.log(
                                            message = PathStepLogMessage(
                                                this,
                                                8
                                            )
                                        )
                                        val triggerModel = TaskDispatcher(sdkInstance).parseTriggerNodes(
                                            trigger
                                        )

                                        sdkInstance.logger.log(message = DeferredAction(10, this, triggerModel))

                                        // wait period is converted to milliseconds, -1 when no wait time is set
                                        val primaryEventTime =
                                            if (trigger.has("trigger_wait_time"))
                                                // Even when has is true, getJSONObject and getLong
                                                // throw JSONException if the value is not an object
                                                // or wait_period is missing or not numeric. For
                                                // wait_period 45 the stored value is 45000.
                                                trigger.getJSONObject("trigger_wait_time")
                                                    .getLong("wait_period") * 1000
                                            else -1L

                                        val campaignPathInfo = CampaignPathInfo(
                                            module,
                                            campaignId,
                                            expiryTime,
                                            triggerModel,
                                            -1L,
                                            primaryEventTime,
                                            -1,
                                            null
                                        )

                                        // The path goes to the repository first and then to the
                                        // path manager, and both receive the same CampaignPathInfo
                                        // instance.
                                        repository.addCampaign(campaignPathInfo)
                                        pathManager.insertCampaignPath(campaignPathInfo)

                                        sdkInstance.logger.log(
                                            message = PathStepLogMessage(
                                                this,
                                                9
                                            )
                                        )
                                    } else {
                                        // An equal expiry means nothing changed, so the campaign
                                        // is only logged with type 4.
                                        if (campaignInfo.campaignExpiryTime == expiryTime) {
                                            sdkInstance.logger.log(
                                                message = CampaignIdLogMessage(
                                                    this,
                                                    campaignId,
                                                    4
                                                )
                                            )
                                        } else {
                                            sdkInstance.logger.log(
                                                message = CampaignIdLogMessage(
                                                    this,
                                                    campaignId,
                                                    5
                                                )
                                            )
                                            // The cached object is changed in place and the path
                                            // manager gets the same value. For example, cached
                                            // 2000 and incoming 3000 leave 3000 in both.
                                            campaignInfo.campaignExpiryTime = expiryTime
                                            pathManager.updateExpiry(expiryTime, campaignInfo.campaignId)
                                        }
                                    }
                                }
                                sdkInstance.logger.log(
                                    message = PathStepLogMessage(
                                        this,
                                        10
                                    )
                                )
                                // The id list is only complete after the loop, which is why it is
                                // logged here and why the cleanup job is scheduled afterwards. The
                                // job receives this same mutable list.
                                sdkInstance.logger.log(
                                    message = CampaignListLogMessage(
                                        this,
                                        campaignningIds,
                                        0
                                    )
                                )
                                // removes the paths of campaigns that are no longer in the active list
                                sdkInstance.taskHandler.submit(
                                    SyncJob(
                                        "TAG_TRG_EVL_DELETE_EXPIRED_CAMPAIGN_PATH",
                                        pendingTaskCountReset = false,
                                        runnable = CampaignRefreshTask(this, campaignningIds, 1)
                                    )
                                )

                                // Availability is set for CampaignModule.IN_APP specifically, and
                                // before evaluateAllCampaigns runs over the refreshed paths.
                                repository.setEvaluationPathAvailable(CampaignModule.IN_APP)
                                evaluateAllCampaigns()
                            }
                    } catch (e: Throwable) {
                        // The throwable is logged with step type 11, which PathStepLogMessage maps
                        // to its catch-all text.
                        sdkInstance.logger.log(
                            1,
                            e,
                            message = PathStepLogMessage(
                                this,
                                11
                            )
                        )
                    }
                }
            }
            else -> {
                handler.apply {
                    val sdkInstance = sdkInstance
                    try {
                        // This local shadows the task's campaignList, so the qualified
                        // this@CampaignRefreshTask below is needed to reach the id list.
                        val campaignList = repository.getCampaignPaths(module)
                        val nonActiveCampaignPaths: MutableList<CampaignPathInfo> = mutableListOf()

                        // Each entry destructures into an id and its path. With ids [a, b] and
                        // stored paths for a, b and c, only c's path is collected.
                        campaignList.forEach { (campaignId, campaignPath) ->
                            if (!this@CampaignRefreshTask.campaignList.contains(campaignId)) {
                                nonActiveCampaignPaths.add(campaignPath)
                            }
                        }
                        sdkInstance.logger.log(
                            message = CampaignListLogMessage(
                                this,
                                nonActiveCampaignPaths,
                                1
                            )
                        )
                        // Removal happens only after the full scan, so removeCampaign never runs
                        // while the result of getCampaignPaths is being iterated.
                        nonActiveCampaignPaths.forEach {
                            removeCampaign(campaign = it)
                        }
                    } catch (e: Throwable) {
                        // A throw stops further removals, and paths already removed stay removed.
                        sdkInstance.logger.log(
                            1,
                            e,
                            message = PathStepLogMessage(this, 4)
                        )
                    }
                }
            }
        }
    }
}
