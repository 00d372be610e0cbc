/*
 * Evaluates trigger campaigns. Each campaign is a tree of event nodes; its root nodes are checked
 * as primary conditions, and deeper nodes are secondary "has executed" or "has not executed"
 * conditions. An incoming event first marks matching nodes: evaluatePrimaryCampaigns handles
 * primary event names and evaluateSecondaryCampaigns handles secondary ones. processCampaign then
 * walks the tree to decide whether some branch is fully satisfied, and either resets, removes or
 * leaves the campaign. When a primary event matches but the path is incomplete, a delayed job is
 * scheduled carrying the campaign ID and module, because only the SCHEDULED_JOB trigger point can
 * satisfy a has-not-executed condition. Node match flags are mutable shared state and are
 * persisted through the path manager after each change.
 */
package app.trigger.log

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dispatch5.TaskDispatcher
import app.face.auth.FaceAuthException
import app.inapp2.cancelWorkByTag
import campaign.CampaignModule
import campaign.CampaignPathInfo
import campaign.EnrichedEvent
import campaign.EvaluationResult
import campaign.EventNode
import campaign.EventType
import campaign.FailureReason
import campaign.NodeType
import campaign.TriggerPoint
import core.model.Event
import core.model.SdkInstance
import jobs.SyncJob
import kotlin.jvm.internal.Ref
import tag.TagUtils
import java.util.Stack
import java.util.concurrent.TimeUnit

class CampaignEvaluator(
    val context: Context,
    val sdkInstance: SdkInstance,
    val module: CampaignModule
) {
    val lock = Any()
    /**
     * Module cache for this SdkInstance. It holds the module states looked up below, the campaign
     * lookups, the pending evaluations and the listener events.
     */
    internal val repository = TriggerEvaluatorProvider.getModuleCacheManager(sdkInstance)

    /**
     * Drops a campaign from this module. It cancels work tagged for the campaign, removes the ID
     * from both event indexes and from campaignStates, then deletes the campaign through the path
     * manager. When the module has no state, FaceAuthException(1) is thrown after the work is already
     * cancelled but before anything else is removed. processCampaign calls this when the campaign
     * has expired.
     */
    internal fun removeCampaign(campaign: CampaignPathInfo) {
        sdkInstance.logger.log(message = { "HandlerLogMessage 0, ${campaign.campaignId}" })

        val campaignId = campaign.campaignId

        val trigTag = TagUtils.campaignTag( sdkInstance, campaign.campaignId)
        context.cancelWorkByTag(trigTag)

        repository.sdkInstance.logger.log(message = { "CampaignPathMessage 3, $campaignId" })

        val state = repository.moduleStates[module]
            ?: throw FaceAuthException(1)

        state.sdkInstance.logger.log(message = { "DeferredAction 12, $campaignId" })

        state.run {
            // One ID can be listed under several event names, so every set is scanned rather than
            // a single key.
            primaryCampaignsByEvent.values.forEach { it.remove(campaignId) }
            secondaryCampaignsByEvent.values.forEach { it.remove(campaignId) }
            campaignStates.remove(campaignId)
        }

        val manager2 = TriggerEvaluatorProvider.getPathManager(context, sdkInstance)
        manager2.deleteCampaign( campaignId)
    }

    /**
     * Decides whether a campaign's path is complete, applies the outcome and returns true only on
     * SUCCESS. The checks run in a fixed order: overall expiry, then the secondary-path time
     * window (for events, not the scheduled job that ends it), then the tree walk. An expired campaign is therefore removed even if its path would
     * have been complete. Callers pass EVENT_PERFORMED after marking nodes, or the trigger point
     * stored by evaluateCampaign.
     */
    internal fun processCampaign(campaign: CampaignPathInfo, triggerPoint: TriggerPoint): Boolean {
        val logger = sdkInstance.logger
        val evaluator = Evaluator(sdkInstance)
        logger.log(message = { "BaseHandler 5, $triggerPoint" })

        // 1. Check expiry, then walk the campaign path
        logger.log(message = { "Evaluator evaluateCampaign, $triggerPoint" })
        // The comparison is inclusive: an expiryTime equal to the current millisecond already
        // counts as expired.
        val status = if (campaign.campaignExpiryTime <= System.currentTimeMillis()) {
            logger.log(message = { "Evaluator evaluateCampaign campaign expired" })
            EvaluationResult.CAMPAIGN_EXPIRED
        } else if (triggerPoint != TriggerPoint.SCHEDULED_JOB && evaluator.isSecondaryPathTimeExpired(campaign)) {
            // The scheduled job runs once the window is over, so only events are held to it.
            logger.log(message = { "Evaluator evaluateCampaign secondary path expired" })
            EvaluationResult.SECONDARY_PATH_EXPIRED
        } else {
            val taskDispatcher = TaskDispatcher(sdkInstance)
            val campaignPaths = campaign.campaignPath
            val pathLogger = sdkInstance.logger
            pathLogger.log(message = { "TaskDispatcher evaluatePath, $triggerPoint" })

            // addAll pushes the roots in list order, so pop takes the last root first. The order
            // only decides which satisfied leaf stops the walk, not whether the path completes.
            val evaluationStack = Stack<EventNode>().apply { addAll(campaignPaths) }
            var isPathCompleted = false

            // Depth-first walk; the path is complete once a matched leaf node is reached
            while (evaluationStack.isNotEmpty()) {
                val node = evaluationStack.pop()
                val childNodes = node.nextNodes

                when (node.nodeType) {
                    NodeType.PRIMARY -> {
                        pathLogger.log(message = { "TaskDispatcher evaluatePath primary node" })
                        if (!node.hasNodeMatched) {
                            pathLogger.log(message = { "TaskDispatcher evaluatePath primary node not matched" })
                            continue
                        }
                        pathLogger.log(message = { "TaskDispatcher evaluatePath primary node matched" })
                        if (childNodes.isEmpty()) {
                            pathLogger.log(message = { "TaskDispatcher evaluatePath path completed at primary node" })
                            isPathCompleted = true
                            // Reaching any satisfied leaf is enough; branches still on the stack
                            // are not examined.
                            break
                        }
                        evaluationStack.addAll(childNodes)
                    }

                    NodeType.SECONDARY -> {
                        pathLogger.log(message = { "TaskDispatcher evaluatePath secondary node" })
                        // Secondary nodes of any other event type are neither satisfied nor
                        // expanded, so their subtree is ignored.
                        when (node.eventType) {
                            EventType.HAS_EXECUTED -> {
                                pathLogger.log(message = { "TaskDispatcher evaluatePath has executed node" })
                                if (!node.hasNodeMatched) {
                                    pathLogger.log(message = { "TaskDispatcher evaluatePath has executed node not matched" })
                                    continue
                                }
                                pathLogger.log(message = { "TaskDispatcher evaluatePath has executed node matched" })
                                if (childNodes.isEmpty()) {
                                    pathLogger.log(message = { "TaskDispatcher evaluatePath path completed at has executed node" })
                                    isPathCompleted = true
                                    break
                                }
                                evaluationStack.addAll(childNodes)
                            }

                            EventType.HAS_NOT_EXECUTED -> {
                                pathLogger.log(message = { "TaskDispatcher evaluatePath has not executed node" })
                                // For a has-not-executed condition, a matched flag means the
                                // excluded event happened, so this branch can never complete.
                                if (node.hasNodeMatched) {
                                    pathLogger.log(message = { "TaskDispatcher evaluatePath has not executed node matched" })
                                    continue
                                }
                                // A "has not executed" condition can only be satisfied by the scheduled job
                                if (triggerPoint == TriggerPoint.SCHEDULED_JOB) {
                                    pathLogger.log(message = { "TaskDispatcher evaluatePath scheduled job" })
                                    if (childNodes.isEmpty()) {
                                        pathLogger.log(message = { "TaskDispatcher evaluatePath path completed at has not executed node" })
                                        isPathCompleted = true
                                        break
                                    }
                                    evaluationStack.addAll(childNodes)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

            if (isPathCompleted) {
                logger.log(message = { "Evaluator evaluateCampaign path completed" })
                EvaluationResult.SUCCESS
            } else {
                pathLogger.log(message = { "TaskDispatcher evaluatePath path not completed" })
                logger.log(message = { "Evaluator evaluateCampaign path not completed" })
                EvaluationResult.PATH_NOT_COMPLETED
            }
        }

        // 2. Handle outcome
        return when (status) {
            // On success the nodes are reset, the primary time and job ID are set to -1 and tagged
            // work is cancelled, so the next completion needs a fresh primary event.
            EvaluationResult.SUCCESS -> {
                logger.log(message = { "CampaignEvaluator  evaluateCampaign 4" })
                resetCampaign(campaign)
                true
            }

            // Expiry removes the campaign entirely before the failure is reported for its ID.
            EvaluationResult.CAMPAIGN_EXPIRED -> {
                logger.log(message = { "CampaignEvaluator  handleFailure 5" })
                removeCampaign(campaign)
                repository.reportFailure(
                    module,
                    FailureReason.CAMPAIGN_EXPIRED,
                    setOf(campaign.campaignId)
                )
                false
            }

            // Secondary-window expiry resets rather than removes, so the campaign can start again
            // with a new primary event.
            EvaluationResult.SECONDARY_PATH_EXPIRED -> {
                logger.log(message = { "CampaignEvaluator  evaluateCampaign 6" })
                resetCampaign(campaign)
                repository.reportFailure(
                    module,
                    FailureReason.SECONDARY_PATH_TIME_EXPIRED,
                    setOf(campaign.campaignId)
                )
                false
            }

            // For an event, an incomplete path changes nothing here. Node flags set by the caller stay as they
            // are, for the caller to persist.
            // The scheduled job ends the window, so it resets the campaign, which can then start
            // again with a new primary event.
            EvaluationResult.PATH_NOT_COMPLETED -> {
                if (triggerPoint == TriggerPoint.SCHEDULED_JOB) resetCampaign(campaign)
                logger.log(message = { "CampaignEvaluator  evaluateCampaign 7" }); false
            }
        }
    }

    /**
     * Evaluates a single campaign by ID with a given trigger point. When the module's evaluation
     * path is not yet available, the ID and trigger point are stored as pending so
     * evaluateAllCampaigns can replay them later. Any Throwable is logged and swallowed, so a
     * failing evaluation never reaches the caller.
     */
    internal fun evaluateCampaign(campaignId: String, triggerPoint: TriggerPoint) {
        try {
            val logger = sdkInstance.logger
            logger.log(message = { "HandlerLogMessage 0, $campaignId" })

            val isManagerReady = repository.isEvaluationPathAvailable(module)

            if (isManagerReady) {
                logger.log(message = { "CampaignEvaluator  evaluateCampaign 1" })
                val campaignState = repository.getCampaign(module, campaignId)
                // A campaign that cannot be found yields false, so nothing is reported.
                val status = campaignState?.let {
                    processCampaign(
                        it,
                        triggerPoint
                    )
                } ?: false
                if (status) {
                    logger.log(message = { "CampaignEvaluator  evaluateCampaign 2" })
                    // The non-null assertion holds because status is true only when campaignState
                    // was found. resetCampaign, run inside processCampaign, does not touch
                    // lastPerformedPrimaryEvent, so the primary event that started the path is
                    // still available here.
                    val event = campaignState!!.lastPerformedPrimaryEvent
                    // A successful path with no recorded primary event is not reported.
                    if (event != null) repository.updateCampaigns(module, mapOf(campaignId to event))
                }

                logger.log(message = { "CampaignEvaluator 3" })
            } else if (!isManagerReady) {
                logger.log(message = { "CampaignEvaluator 0" })
                repository.putModuleState(module, campaignId, triggerPoint)
            }
        } catch (th: Throwable) {
            sdkInstance.logger.log(
                1,
                th,
                message = { "CampaignEvaluator 4" }
            )
        }
    }

    /**
     * Replays work deferred while the module was not ready. Each pending campaign is submitted as
     * its own job with its saved trigger point, and each registered listener event is submitted
     * for event evaluation. Both collections are copied before iteration, so the loops run over a
     * snapshot. Errors are logged and swallowed.
     */
    internal fun evaluateAllCampaigns() {
        sdkInstance.logger.log(message = { "HandlerLogMessage 0" })
        try {
            val pendingMap = repository.getPendingCampaigns(module).toMap()
            pendingMap.entries.forEach { (id, triggerPoint) ->
                sdkInstance.logger.log(
                    message = { "HandlerLogMessage 1, $id, $triggerPoint" })
                sdkInstance.taskHandler.submit(SyncJob("TAG_TRG_EVL_CAMPAIGN_EVALUATION", false) {
                    evaluateCampaign(id, triggerPoint)
                })
            }

            val listenersCopy = repository.getListeners(module).toSet()
            listenersCopy.forEach { event ->
                sdkInstance.logger.log(message = { "CampaignEvaluator evaluateAllCampaigns 2, $event" })
                sdkInstance.taskHandler.submit(SyncJob("TAG_TRG_EVL_EVENT_EVALUATION", false) {
                    EventEvaluator(sdkInstance).evaluateEvent(event)
                })
            }

            // The pending cache is cleared only after every job is submitted, so an exception
            // while submitting leaves the pending entries in place for a later call.
            repository.removePendingCache( module)
            sdkInstance.logger.log(message = { "CampaignEvaluator  evaluateAllCampaigns 3" })

        } catch (th: Throwable) {
            sdkInstance.logger.log(
                1,
                th,
                message = { "CampaignEvaluator evaluateAllCampaigns 4" }
            )
        }
    }

    /**
     * Handles an event that matches primary conditions. For each campaign indexed under the event
     * name, top-level PRIMARY nodes whose name and attributes match are marked; if none match, the
     * campaign is skipped unchanged. A completed path adds the campaign ID and the raw event to
     * the returned map, in iteration order. Otherwise the campaign records this event and the
     * current time, resets the nodes under its first root and, if the tree has a has-not-executed
     * node, schedules a delayed check before being persisted. Throws FaceAuthException(1) when the
     * module has no state.
     */
    internal fun evaluatePrimaryCampaigns(event: Event, enrichedEvent: EnrichedEvent): LinkedHashMap<String, Event> {
        sdkInstance.logger.log(message = { "HandlerLogMessage 7" })
        val eventEvaluationLog = LinkedHashMap<String, Event>()

        // Initialize the TaskDispatcher with the current SDK instance
        val taskDispatcher = TaskDispatcher(sdkInstance)

        // Retrieve the execution cache for the current module
        val eventName = enrichedEvent.name
        repository.sdkInstance.logger.log(message = { "CampaignPathMessage 1, $eventName" })
        val moduleCache = repository.moduleStates[module]
            ?: throw FaceAuthException(1)

        // Fetch the campaign IDs associated with the current event name
        val campaignIds = moduleCache.primaryCampaignsByEvent[eventName].orEmpty()

        // Log the start of primary campaign evaluation
        sdkInstance.logger.log(message = { "CampaignEvaluator evaluatePrimaryCampaigns 9" })

        // Iterate over all campaign IDs related to the current event name
        campaignIds.forEach { campaignId ->

            sdkInstance.logger.log(message = { "CampaignEvaluator evaluatePrimaryCampaigns 10, $campaignId" })

            // IDs whose campaign cannot be found are skipped.
            val campaign = repository.getCampaign(module, campaignId) ?: return@forEach

            val nodes = campaign.campaignPath

            val logger = sdkInstance.logger
            // Mark nodes if the event matches the criteria
            logger.log(message = { "CampaignEvaluator isValidSecondary 12" })
            // Mutable flag written from inside the node lambda below; it stays false when no
            // primary node matches.
            val matchedNode = Ref.BooleanRef()

            // Only the root list is scanned here, so PRIMARY nodes deeper in the tree are never
            // marked by this method.
            nodes.forEach { node ->
                if (node.nodeType == NodeType.PRIMARY) {
                    val secondaryMatch = Evaluator(sdkInstance).evaluate(
                        enrichedEvent, node.eventName, node.eventAttribute,
                    )

                    if (secondaryMatch) {
                        logger.log(message = { "CampaignEvaluator evaluate 6" })
                        node.hasNodeMatched = true
                        matchedNode.element = true
                    }
                }
            }

            logger.log(message = { "DeliverParams  isValidSecondary 13, ${matchedNode.element}" })

            // If no nodes were marked as matched, skip to the next campaign
            if (!matchedNode.element) return@forEach

            // At least one primary node matched, evaluate the campaign
            sdkInstance.logger.log(message = { "CampaignEvaluator scheduleJob 15" })

            // Trigger the campaign immediately if the path is completed
            if (processCampaign(campaign, TriggerPoint.EVENT_PERFORMED)) {
                sdkInstance.logger.log(message = { "CampaignEvaluator evaluatePrimaryCampaigns 16" })
                eventEvaluationLog[campaignId] = event
                return@forEach
            }

            // Path not completed yet: record the primary event and schedule evaluation of pending conditions
            sdkInstance.logger.log(message = { "CampaignEvaluator evaluatePrimaryCampaigns 17" })
            sdkInstance.logger.log(message = { "CampaignEvaluator scheduleJob 18" })

            val handlerCache = TriggerEvaluatorProvider.handlerCache


            val pathManager = TriggerEvaluatorProvider.getPathManager(context, sdkInstance)
            val taskDispatcher2 = TaskDispatcher(sdkInstance)

            // The primary time and event are recorded only when the path did not complete, since a
            // completed path was already reset by processCampaign.
            campaign.apply {
                primaryEventTime = System.currentTimeMillis()
                lastPerformedPrimaryEvent = event
            }

            val logger2 = sdkInstance.logger
            // Unmark primary nodes that do not match the event, and mark again those that do, since a
            // secondary-window expiry in processCampaign has reset every node
            logger2.log(message = { "CampaignEvaluator isValidSecondary 12" })

            // Roots marked by an earlier primary event that do not match this one are unmarked, so
            // only the latest primary event's nodes stay marked. Example: roots A and B, with A
            // marked earlier; this event matches B, so after the first loop both are marked, and
            // after this loop only B is.
            for (node in nodes) {
                if (node.nodeType == NodeType.PRIMARY) {
                    val secondaryMatch = Evaluator(sdkInstance).evaluate(
                        enrichedEvent, node.eventName, node.eventAttribute,
                    )
                    if (!secondaryMatch) {
                        logger2.log(message = { "CampaignEvaluator evaluate 6" })
                        node.hasNodeMatched = false
                    } else {
                        node.hasNodeMatched = true
                    }
                }
            }

            // Reset the nodes following the first node
            if (nodes.isNotEmpty()) {
                // Only the children of the first root are passed to resetEventNodes, restarting
                // secondary progress under it for the new primary event.
                val firstNode = nodes.first()
                val nextNodes = firstNode.nextNodes

                taskDispatcher2.resetEventNodes(nextNodes)
            }

            sdkInstance.logger.log(message = { "CampaignEvaluator resetCampaign 7" })

            if (nodes.isNotEmpty()) {
                // Start traversal from the root node
                val evaluationStack = Stack<EventNode>().apply { addAll(nodes) }

                // Walks the whole tree regardless of match flags and stops at the first
                // HAS_NOT_EXECUTED node it pops, so at most one job is scheduled per campaign per
                // primary event.
                while (true) {
                    if (evaluationStack.isEmpty()) {
                        sdkInstance.logger.log(message = { "CampaignEvaluator resetCampaign 10" })
                        break
                    }

                    val node = evaluationStack.pop()

                    val eventType = node.eventType

                    if (eventType == EventType.HAS_NOT_EXECUTED) {
                        sdkInstance.logger.log(message = { "CampaignEvaluator resetCampaign 8" })

                        // Schedule the job for evaluation of the pending condition
                        sdkInstance.logger.log(message = { "BaseHandler 17" })

                        val campaignId = campaign.campaignId
                        // The job delay, in milliseconds, counted from this primary event.
                        val expiry = campaign.allowedDurationForSecondaryCondition

                        sdkInstance.logger.log(message = { "BaseHandler 18, $campaignId, $expiry" })

                        try {
                            // Delay the evaluation by the allowed duration for the secondary condition.
                            sdkInstance.logger.log(message = { "BaseHandler 19, $campaignId" })
                            val jobRequestBuilder = Data.Builder()
                            // Input data carrying the campaign ID, module name and app ID for the
                            // worker.
                            jobRequestBuilder.putString("campaign_id", campaignId)
                            jobRequestBuilder.putString("campaign_module", module.toString())
                            jobRequestBuilder.putString("moe_app_id", sdkInstance.initConfig.appId)


                            // Enqueue a one-time work request tagged with the campaign tag.
                            val work = OneTimeWorkRequest.Builder(CampaignEvaluationWorker::class.java)
                                .setInitialDelay(expiry, TimeUnit.MILLISECONDS)
                                .addTag(
                                    TagUtils.campaignTag(sdkInstance, campaignId)
                                )
                                .setInputData(jobRequestBuilder.build())
                                .build()

                            // The work is unique under the campaign ID with REPLACE, so a repeated
                            // primary event replaces the pending job and restarts the delay. The
                            // campaign tag added above is what resetCampaign and removeCampaign
                            // cancel.
                            WorkManager.getInstance(context)
                                .enqueueUniqueWork(
                                    campaignId,
                                    ExistingWorkPolicy.REPLACE,
                                    work
                                )
                        } catch (th: Throwable) {
                            // Scheduling failures are only logged; the campaign is still persisted
                            // below with its new primary event.
                            sdkInstance.logger.log(
                                1,
                                th,
                                message = { "BaseHandler 20" }
                            )
                        }

                        break
                    }

                    // Process child nodes
                    val childNodes = node.nextNodes
                    evaluationStack.addAll(childNodes)
                }
            } else {
                sdkInstance.logger.log(message = { "CampaignEvaluator resetCampaign 11" })
            }

            // Persists the updated node flags, primary time and primary event.
            pathManager.updateCampaign(campaign)

            sdkInstance.logger.log(message = { "CampaignEvaluator  evaluatePrimaryCampaigns 20" })
        }

        return eventEvaluationLog
    }


    /**
     * Handles an event that matches secondary conditions. The walk passes only through matched
     * PRIMARY nodes. Every reachable SECONDARY node not yet matched is checked against the event
     * and marked when it fits. Only newly marked nodes count as a match. On a completed path the
     * campaign's stored primary event, not this event, goes into the returned map; otherwise the
     * new marks are persisted. Throws FaceAuthException(1) when the module has no state.
     */
    internal fun evaluateSecondaryCampaigns(enrichedEvent: EnrichedEvent): LinkedHashMap<String, Event> {
        sdkInstance.logger.log(message = { "CampaignEvaluator evaluateCampaigns 0" })

        val eventEvaluationLog = LinkedHashMap<String, Event>()

        val taskDispatcher = TaskDispatcher(sdkInstance)

        // Retrieve the entire state of the current module
        val eventName = enrichedEvent.name
        repository.sdkInstance.logger.log(message = { "CampaignPathMessage 2, $eventName" })
        val moduleCache = repository.moduleStates[module]
            ?: throw FaceAuthException(1)

        // Get campaign IDs that are related to the current event name
        val eventRelatedCampaignIds = moduleCache.secondaryCampaignsByEvent[eventName].orEmpty()

        // Evaluate each campaign related to the event
        eventRelatedCampaignIds.forEach { campaignId ->

            sdkInstance.logger.log(message = { "CampaignEvaluator evaluateCampaigns 2, $campaignId" })

            val campaign = repository.getCampaign(module, campaignId)
                ?: return@forEach

            val nodes = campaign.campaignPath

            val logger = sdkInstance.logger
            // Mark nodes if the event matches the criteria
            logger.log(message = { "CampaignEvaluator isValidSecondary 12" })
            if (nodes.isEmpty()) {
                logger.log(message = { "CampaignEvaluator evaluate 7" })
                return@forEach
            }

            val evaluationStack = Stack<EventNode>()

            // Start traversal from the root nodes
            evaluationStack.addAll(nodes)

            // Indicates if the event matched any node in the path
            val matchedNode = Ref.BooleanRef()

            // Traverse the path using DFS to mark matching nodes
            while (evaluationStack.isNotEmpty()) {

                val node = evaluationStack.pop() // Get the next node to evaluate
                val nodeType = node.nodeType     // Determine the type of the node
                val childNodes = node.nextNodes  // Retrieve the child nodes

                when (nodeType) {

                    // Handle primary nodes: only continue past a matched primary node
                    NodeType.PRIMARY -> {
                        // Unmatched primary nodes hide their subtree, so a secondary event without
                        // an earlier primary event marks nothing.
                        if (!node.hasNodeMatched) {
                            logger.log(message = { "CampaignEvaluator evaluate 8" })
                            continue
                        }

                        evaluationStack.addAll(childNodes)
                        logger.log(message = { "CampaignEvaluator evaluate 9" })
                    }

                    // Handle secondary nodes
                    NodeType.SECONDARY -> {

                        // If the node is not matched yet, check it against the event
                        if (!node.hasNodeMatched) {
                            // Marking does not depend on event type. A HAS_NOT_EXECUTED node that
                            // matches becomes marked, which makes its branch fail in
                            // processCampaign.
                            val secondaryMatch = Evaluator(sdkInstance).evaluate(
                                enrichedEvent, node.eventName, node.eventAttribute,
                            )

                            if (secondaryMatch) {
                                node.hasNodeMatched = true
                                matchedNode.element = true
                                logger.log(message = { "CampaignEvaluator evaluate 10" })
                            }
                        }

                        // Add the child nodes to the stack for further traversal
                        logger.log(message = { "CampaignEvaluator evaluate 11" })
                        // Children are pushed even when this node did not match, so every
                        // secondary node under a matched primary node is checked, at any depth.
                        evaluationStack.addAll(childNodes)
                    }
                }
            }

            logger.log(message = { "DeliverParams  isValidSecondary 13, ${matchedNode.element}" })

            // If no node matched, skip to the next campaign
            if (!matchedNode.element) return@forEach

            // Attempt to process the campaign and determine whether the success callback should be sent
            sdkInstance.logger.log(message = { "HandlerLogMessage 2" })
            if (processCampaign(campaign, TriggerPoint.EVENT_PERFORMED)) {
                sdkInstance.logger.log(message = { "CampaignEvaluator evaluateCampaigns 3" })
                // When no primary event was recorded, the completed campaign is left out of the
                // returned map.
                campaign.lastPerformedPrimaryEvent?.let {
                    eventEvaluationLog[campaignId] = it
                }

                return@forEach
            }

            sdkInstance.logger.log(message = { "CampaignEvaluator evaluateCampaigns 4" })

            val handlerCache = TriggerEvaluatorProvider.handlerCache


            val pathManager = TriggerEvaluatorProvider.getPathManager(context, sdkInstance)
            // Persists only on an incomplete path; on success processCampaign has already reset
            // and persisted the campaign.
            pathManager.updateCampaign(campaign)
        }

        return eventEvaluationLog
    }


    /**
     * Returns a campaign to its starting state after success or secondary-window expiry. It
     * cancels work carrying the campaign tag, sets primaryEventTime and jobId to -1, passes the
     * root nodes to resetEventNodes and persists the result. lastPerformedPrimaryEvent is left
     * unchanged.
     */
    fun resetCampaign( campaign: CampaignPathInfo) {
        // Cancel the scheduled job to avoid unnecessary evaluation
        sdkInstance.logger.log(message = { "CampaignEvaluator resetCampaign 5" })

        val campaignId = campaign.campaignId

        // Cancel any scheduled job for this campaign to prevent redundant work.
        val trigTag = TagUtils.campaignTag( sdkInstance, campaignId)
        context.cancelWorkByTag(trigTag)

        // Reset primary event time and job id
        campaign.apply {
            // -1 stands for no primary event time and no scheduled job.
            primaryEventTime = -1
            jobId = -1
        }

        // Initialize TaskDispatcher to handle event reset
        val taskDispatcher = TaskDispatcher(sdkInstance)

        val campaignPaths = campaign.campaignPath

        taskDispatcher.resetEventNodes(campaignPaths)


        val trigManager = TriggerEvaluatorProvider.getPathManager(context, sdkInstance)
        // Persist the reset campaign
        trigManager.updateCampaign(campaign)

        // Reset successful, log the outcome
        sdkInstance.logger.log(message = { "CampaignEvaluator resetCampaign 6" })
    }
}
