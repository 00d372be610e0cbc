/*
 * Keeps one EvaluationCache per campaign module and offers operations to index, query, clear and
 * report on trigger campaigns. Every call first logs, then looks up the module in moduleStates and
 * throws FaceAuthException(1) when it is absent. addCampaign fills the event indexes,
 * setEvaluationPathAvailable and deleteCache toggle the loaded flag, and failures and successful
 * evaluations are forwarded to the cache's triggeredInAppHandler.
 */
package app.trigger.log

import app.database.SwitchLambda
import app.face.auth.FaceAuthException
import app.state.LogMessageLambda
import app.tasks2.TaskRunnable
import app.inapp3.MessageSupplier
import messages.DeferredAction
import campaign.CampaignModule
import campaign.CampaignPathInfo
import campaign.FailureReason
import campaign.EventNode
import campaign.NodeType
import campaign.TriggerPoint
import core.model.Event
import java.util.Stack

internal class ModuleCacheManager(val sdkInstance: core.model.SdkInstance) {

    /**
     * No method here adds entries, so a module must be present before any operation is called for
     * it.
     */
    val moduleStates = mutableMapOf<CampaignModule, EvaluationCache>()

    // Campaign related operations

    fun addCampaign(campaign: CampaignPathInfo) {
        sdkInstance.logger.log(message = DeferredAction(15, this, campaign))
        val evaluationCache = moduleStates[campaign.campaignModule]
            ?: throw FaceAuthException(1)
        evaluationCache.sdkInstance.logger.log(message = DeferredAction(11, evaluationCache, campaign))
        // Walks the whole path with an explicit stack. Roots are pushed in order and popped last
        // first, and each popped node's children are pushed in turn. A node reached from two
        // parents is visited twice, but the set indexes keep the campaign id once.
        val nodes = Stack<EventNode>()
        nodes.addAll(campaign.campaignPath)
        val campaignId = campaign.campaignId
        while (nodes.isNotEmpty()) {
            val eventNode = nodes.pop()
            val nodeType = eventNode.nodeType
            val eventName = eventNode.eventName
            // Example: root A (primary) with child B (secondary) files the campaign under A in the
            // primary index and under B in the secondary index. Nodes of other types are walked
            // but not indexed.
            when (nodeType) {
                NodeType.PRIMARY -> {
                    evaluationCache.primaryCampaignsByEvent
                        .getOrPut(eventName, ::LinkedHashSet).add(campaignId)
                }
                NodeType.SECONDARY -> {
                    evaluationCache.secondaryCampaignsByEvent
                        .getOrPut(eventName, ::LinkedHashSet).add(campaignId)
                }
                else -> Unit
            }
            nodes.addAll(eventNode.nextNodes)
        }
        // The path is stored after indexing. Re-adding the same id replaces the stored path, but
        // event entries from the earlier path stay in the indexes.
        evaluationCache.campaignStates[campaignId] = campaign
    }

    fun putModuleState(
        module: CampaignModule,
        campaignId: String,
        state: TriggerPoint
    ) {
        sdkInstance.logger.log(message = ContextLog(this, module, campaignId, state, 1))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        // Replaces any earlier state for the id. These are the entries that getPendingCampaigns
        // returns.
        evaluationCache.campaignsById[campaignId] = state
    }

    fun addListener(module: CampaignModule, id: Event) {
        sdkInstance.logger.log(message = LogMessageLambda(this, module, id, 5))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        // pendingIds is a set, so adding an equal listener twice keeps only one.
        evaluationCache.pendingIds.add(id)
    }

    fun deleteCache(module: CampaignModule) {
        sdkInstance.logger.log(message = ModuleCacheManagerMessage(this, module, 1))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        // Clears all five collections and resets the loaded flag. isEvaluationPathAvailable then
        // returns false until setEvaluationPathAvailable runs again.
        evaluationCache.primaryCampaignsByEvent.clear()
        evaluationCache.secondaryCampaignsByEvent.clear()
        evaluationCache.campaignStates.clear()
        evaluationCache.campaignsById.clear()
        evaluationCache.pendingIds.clear()
        evaluationCache.isLoaded = false
    }

    fun getCampaignPaths(module: CampaignModule): MutableMap<String, CampaignPathInfo> {
        sdkInstance.logger.log(message = ModuleCacheManagerMessage(this, module, 2))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        // Returns the cache's own map rather than a copy, so edits by the caller change the cache,
        // and later addCampaign or deleteCache calls show through it. The same holds for
        // getPendingCampaigns and getListeners.
        return evaluationCache.campaignStates
    }

    fun getCampaign(module: CampaignModule, campaignId: String): CampaignPathInfo? {
        sdkInstance.logger.log(message = CampaignPathMessage(this, module, campaignId, 0))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        // Null when the id was never added or when deleteCache has since cleared it.
        return evaluationCache.campaignStates[campaignId]
    }

    fun getPendingCampaigns(module: CampaignModule): MutableMap<String, TriggerPoint> {
        sdkInstance.logger.log(message = ModuleCacheManagerMessage(this, module, 3))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        return evaluationCache.campaignsById
    }

    fun getListeners(module: CampaignModule): MutableSet<Event> {
        sdkInstance.logger.log(message = SwitchLambda(this, 3))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        return evaluationCache.pendingIds
    }

    fun isEvaluationPathAvailable(module: CampaignModule): Boolean {
        sdkInstance.logger.log(message = ModuleCacheManagerMessage(this, module, 4))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        return evaluationCache.isLoaded
    }

    fun reportFailure(
        module: CampaignModule,
        reason: FailureReason,
        triggerPoints: Set<String>
    ) {
        sdkInstance.logger.log(
            message = ContextLog(
                this,
                module,
                reason,
                triggerPoints,
                2
            )
        )
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        // The failure is not handled here. It is logged against the triggeredInAppHandler and
        // handed over by submitting a TaskRunnable to that handler's taskHandler.
        val iamHandler = evaluationCache.triggeredInAppHandler
        iamHandler.sdkInstance.logger.log(
            message = MessageSupplier(
                iamHandler,
                reason,
                triggerPoints,
                1
            )
        )
        iamHandler.sdkInstance.taskHandler.submitRunnable(
            TaskRunnable(
                reason,
                iamHandler,
                triggerPoints,
                11
            )
        )
    }

    fun updateCampaigns(
        module: CampaignModule,
        campaigns: Map<String, Event>
    ) {
        sdkInstance.logger.log(message = LogMessageLambda(this, module, campaigns))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        // The campaigns are not stored in this cache; they are only passed on to the handler.
        evaluationCache.triggeredInAppHandler.onCampaignEvaluationSuccess(campaigns)
    }

    // State related operations

    fun removePendingCache(module: CampaignModule) {
        sdkInstance.logger.log(message = ModuleCacheManagerMessage(this, module, 5))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        // Unlike deleteCache, this keeps campaign paths, event indexes and the loaded flag.
        evaluationCache.campaignsById.clear()
        evaluationCache.pendingIds.clear()
    }

    fun setEvaluationPathAvailable(module: CampaignModule) {
        sdkInstance.logger.log(message = EvaluationStatusMessage(this, module))
        val evaluationCache = moduleStates[module]
            ?: throw FaceAuthException(1)
        evaluationCache.isLoaded = true
    }
}
