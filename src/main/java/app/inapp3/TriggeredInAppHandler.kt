/*
 * Handles triggered in-app evaluation callbacks for one SdkInstance and maps campaign ids back to
 * cached or stored campaign sessions. onSdkInitialised() registers this handler for meta sync and
 * starts a sync, once it has succeeded. onMetaSyncCompleted() hands every cached campaign that has
 * a trigger to the IN_APP evaluator for path creation. onCampaignEvaluationSuccess() does one of
 * three things: it records failure stats, it holds campaigns until meta is enabled, or it passes
 * them in cache order to the evaluator provider. deleteData() and the callbacks catch any
 * Throwable and log it at level 1.
 */
package app.inapp3

import android.content.Context
import campaign.CampaignModule
import campaign.TriggerCampaignData
import core.EligibleCampaign
import core.model.SdkInstance
import jobs.SyncJob
import state.AppStateHolder
import metasync.MetaSyncHelper
import campaign.CampaignSession
import stats.StatsFailureType
import app.trigger.log.CampaignRefreshTask
import app.trigger.log.CampaignPathTask
import app.trigger.log.HandlerLogMessage
import app.trigger.log.TriggerEvaluatorProvider

class TriggeredInAppHandler(
    val context: Context,
    val sdkInstance: SdkInstance
) {
    /**
     * Guards isInitialised so that concurrent onSdkInitialised() calls cannot both register and
     * sync.
     */
    private val lock: Any = Any()
    /**
     * Becomes true only after registration and sync both return normally. It stays false when the
     * module is disabled or a step throws, so a later call tries again.
     */
    private var isInitialised: Boolean = false
    /**
     * Campaigns that passed evaluation while meta state was not enabled. Insertion order is kept,
     * and a repeated id replaces the earlier entry.
     */
    private val pendingCampaigns: MutableMap<String, EligibleCampaign> = LinkedHashMap()

    fun deleteData() {
        try {
            sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 0))
            val module = CampaignModule.IN_APP
            // Fetches the IN_APP trigger evaluator; the logging and task execution that follow use
            // that evaluator's own SdkInstance.
            val evaluator = TriggerEvaluatorProvider.getEvaluator(context, sdkInstance, module)
            val evaluatorInstance = evaluator.sdkInstance
            evaluatorInstance.logger.log(message = HandlerLogMessage(evaluator, 0))
            val task = CampaignPathTask(evaluator, 1)
            evaluatorInstance.taskHandler.submitRunnable(task)
        } catch (th: Throwable) {
            sdkInstance.logger.log(1, th, message = TriggeredZallaRixMessage(this, 1))
        }
    }

    fun getTriggerCampaignsForCampaignIds(
        campaignIds: Set<String>
    ): ArrayList<CampaignSession> {
        sdkInstance.logger.log(message = CampaignIdsLogMessage(this, campaignIds, 0))
        val triggerCampaigns = ArrayList<CampaignSession>()
        // The result follows the iteration order of campaignIds. Ids found neither in the cache
        // nor in storage are left out.
        for (campaignId in campaignIds) {
            var triggerCampaign: CampaignSession? = null
            // The dismissed-campaigns cache is scanned first; the break keeps the first match if
            // an id appears more than once.
            val iterator = InAppSdkHelper.getInAppCache(sdkInstance).dismissedCampaigns.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element.campaignMeta.id == campaignId) {
                    sdkInstance.logger.log(message = CampaignIdLogMessage(this, campaignId, 0))
                    triggerCampaign = element
                    break
                }
            }
            if (triggerCampaign == null) {
                sdkInstance.logger.log(message = CampaignIdLogMessage(this, campaignId, 1))
                // Storage is queried only on a cache miss, and a null from findCampaign leaves the
                // id unresolved.
                val database = InAppSdkHelper.getDataManager(this.context, sdkInstance).findCampaign(campaignId)
                if (database != null) {
                    sdkInstance.logger.log(message = CampaignIdLogMessage(this, campaignId, 2))
                    triggerCampaign = database
                }
            }
            if (triggerCampaign == null) {
                sdkInstance.logger.log(message = CampaignIdLogMessage(this, campaignId, 3))
            }
            if (triggerCampaign != null) {
                sdkInstance.logger.log(message = CampaignIdLogMessage(this, campaignId, 4))
                triggerCampaigns.add(triggerCampaign)
            }
        }
        return triggerCampaigns
    }

    /**
     * Unlike the method above, this consults only the cache, and the result follows the cache's
     * order, not the order of campaignIds. For example, ids {a, b} with cache [b, c, a] give [b,
     * a]. Ids missing from the cache are dropped, and an empty set gives an empty list.
     */
    fun getTriggerCampaignsForCampaignIdsInSortedOrder(
        campaignIds: Set<String>
    ): ArrayList<CampaignSession> {
        sdkInstance.logger.log(message = CampaignIdsLogMessage(this, campaignIds, 1))
        val triggerCampaigns = ArrayList<CampaignSession>()
        val dismissedCampaigns = InAppSdkHelper.getInAppCache(sdkInstance).dismissedCampaigns
        val triggerCampaigns2 = ArrayList<CampaignSession>()
        val it = dismissedCampaigns.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (campaignIds.contains(next.campaignMeta.id)) {
                triggerCampaigns2.add(next)
            }
        }
        triggerCampaigns.addAll(triggerCampaigns2)
        return triggerCampaigns
    }

    /**
     * Checks run in a fixed order and each failing one returns early. A disabled module does
     * nothing, a closed app records failure stats, and a meta state that is not enabled holds the
     * campaigns.
     */
    fun onCampaignEvaluationSuccess(eligibleCampaigns: Map<String, EligibleCampaign>) {
        try {
            sdkInstance.logger.log(message = MessageBuilder(3, this, eligibleCampaigns))
            if (!ModuleUtils.isModuleEnabled(context, sdkInstance)) {
                sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 6))
                return
            }
            if (!AppStateHolder.isForeground) {
                sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 7))
                // Failure is recorded against campaigns resolved by the cache-then-storage lookup,
                // and pending stats are then sent at once.
                app.inapp.InAppInstanceProvider.getStatsTracker(sdkInstance).logFailure(
                    getTriggerCampaignsForCampaignIds(eligibleCampaigns.keys),
                    StatsFailureType.TRIGGERED_CONDITION_USER_NOT_ON_APP
                )
                app.inapp.InAppInstanceProvider.getStatsTracker(sdkInstance).sendPendingStats(context)
                return
            }
            if (!InAppSdkHelper.getController(sdkInstance).campaignSyncer.c()) {
                sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 8))
                // Held here instead of being evaluated; a later putAll with the same id overwrites
                // the earlier eligibility data.
                this.pendingCampaigns.putAll(eligibleCampaigns)
                return
            }
            // Pairs each cached session with its eligibility entry and keeps cache order through
            // the LinkedHashMap; the null check only skips a session with no matching key.
            val eligibleCampaignMap = LinkedHashMap<CampaignSession, EligibleCampaign>()
            for (campaign in getTriggerCampaignsForCampaignIdsInSortedOrder(eligibleCampaigns.keys)) {
                val originalCampaign = eligibleCampaigns[campaign.campaignMeta.id]
                if (originalCampaign != null) {
                    eligibleCampaignMap[campaign] = originalCampaign
                }
            }
            InAppSdkHelper.getController(sdkInstance)
                .showTriggerBasedInApp(context, eligibleCampaignMap)
        } catch (th: Throwable) {
            sdkInstance.logger.log(1, th, message = TriggeredZallaRixMessage(this, 9))
        }
    }

    fun onMetaSyncCompleted() {
        try {
            sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 10))
            val dismissedCampaigns = InAppSdkHelper.getInAppCache(sdkInstance).dismissedCampaigns
            val eligibleCampaigns = ArrayList<TriggerCampaignData>()
            // Campaigns without a trigger are skipped. Each remaining one contributes its expiry
            // scaled by 1000, its id and the trigger JSON; for example, an expiry of 60 becomes
            // 60000.
            for (campaign in dismissedCampaigns) {
                val campaignData = campaign.campaignMeta
                campaignData.trigger?.let { trigger ->
                    eligibleCampaigns.add(
                        TriggerCampaignData(
                            campaignData.id,
                            trigger.json,
                            campaignData.expiryTime * 1000
                        )
                    )
                }
            }
            val module = CampaignModule.IN_APP
            val evaluator = TriggerEvaluatorProvider.getEvaluator(context, sdkInstance, module)
            // Path creation is submitted to the evaluator's task manager as a SyncJob tagged
            // TAG_TRG_EVL_CAMPAIGN_PATH_CREATION, not run on the calling thread.
            evaluator.sdkInstance.taskHandler.submit(
                SyncJob(
                    "TAG_TRG_EVL_CAMPAIGN_PATH_CREATION",
                    false,
                    CampaignRefreshTask(evaluator, eligibleCampaigns, 0)
                )
            )
            val heldCampaigns = LinkedHashMap(this.pendingCampaigns)
            this.pendingCampaigns.clear()
            if (heldCampaigns.isNotEmpty()) {
                onCampaignEvaluationSuccess(heldCampaigns)
            }
        } catch (th: Throwable) {
            sdkInstance.logger.log(1, th, message = TriggeredZallaRixMessage(this, 11))
        }
    }

    fun onSdkInitialised() {
        // The whole method runs under the lock. The returns inside leave both the block and the
        // method, which releases the lock.
        synchronized(this.lock) {
            try {
                sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 12))
                if (!this.isInitialised) {
                    if (!ModuleUtils.isModuleEnabled(this.context, sdkInstance)) {
                        sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 14))
                        return
                    }
                    sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 15))
                    val module = CampaignModule.IN_APP
                    // The handler is registered before the sync starts, so it is known to
                    // MetaSyncHelper by the time syncMeta runs.
                    MetaSyncHelper.registerHandler(sdkInstance, module, this)
                    MetaSyncHelper.syncMeta(this.context, sdkInstance, module)
                    this.isInitialised = true
                    return
                }
                sdkInstance.logger.log(message = TriggeredZallaRixMessage(this, 13))
            } catch (th: Throwable) {
                sdkInstance.logger.log(1, th, message = TriggeredZallaRixMessage(this, 16))
            }
        }
    }
}
