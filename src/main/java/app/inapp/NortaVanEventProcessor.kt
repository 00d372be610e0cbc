/*
 * Decides whether test in-app events apply to the current campaign session, records them as data
 * points and queues their processing on the SDK instance's task handler. trackEvent never
 * processes inline: it wraps the processor and event in a TaskRunner inside a SyncJob and submits
 * it, and processPendingEvents replays cached events through that same path. shouldTrackEvent and
 * addDataPoint take the session and cache from their caller, so the event cache is the processor's
 * only mutable state.
 */
package app.inapp

import campaign.CampaignSession
import core.model.SdkInstance
import utils.CampaignUtils
import inapp.cache.InAppCache
import java.util.ArrayList
import java.util.Collections
import jobs.SyncJob
import app.callback.TaskRunner
import nortavan.DataPoint
import nortavan.NortaVanEvent
import util.CollectionUtils
import collection.ListUtils

class NortaVanEventProcessor(
    val sdkInstance: SdkInstance,
)  {
    /**
     * Synchronized list, so each single add, copy or clear is atomic across threads.
     */
    val nortaVanEventCache: MutableList<NortaVanEvent> =
        Collections.synchronizedList(ArrayList())

    /**
     * The four event names that shouldTrackEvent checks against session rules; any other name
     * passes there without a check.
     */
    val supportedTriggers = CollectionUtils.createSet(
        arrayOf(
            "TRIGGER_TEST_INAPP_EVENT_TRIGGERED",
            "SHOW_NUDGE_TRIGGERED",
            "SHOW_SELF_HANDLED_TRIGGERED",
            "SHOW_INAPP_TRIGGERED"
        )
    )

    fun processPendingEvents() {
        sdkInstance.logConfig.log(logger2 = NortaVanProcessorMessage(this, 0))

        // Taking a copy before clearing lets the loop run over a snapshot while the cache is left
        // empty; an empty cache just logs and returns.
        val events = synchronized(nortaVanEventCache) {
            val snapshot = ListUtils.copy(nortaVanEventCache)
            nortaVanEventCache.clear()
            snapshot
        }

        for (event in events) {
            trackEvent(event)
        }
    }

    fun shouldTrackEvent(
        event: NortaVanEvent,
        currentSession: CampaignSession?
    ): Boolean {
        sdkInstance.logConfig.log(
            logger2 = NortaVanEventTrackMessage(
                this,
                event,
                2
            )
        )
        // Example: SHOW_NUDGE_TRIGGERED with a general session whose template is NON_INTRUSIVE
        // gives true, but a POP_UP template gives false; all three show events need a non-null
        // general session.
        return when (event.eventName) {
            "SHOW_INAPP_TRIGGERED" -> {
                currentSession != null && currentSession.campaignType == "general" &&
                        (currentSession.campaignMeta.templateType == "POP_UP" || currentSession.campaignMeta.templateType == "FULL_SCREEN")
            }
            "SHOW_NUDGE_TRIGGERED" -> {
                currentSession != null && currentSession.campaignType == "general" &&
                        currentSession.campaignMeta.templateType == "NON_INTRUSIVE"
            }
            "SHOW_SELF_HANDLED_TRIGGERED" -> {
                currentSession != null && currentSession.campaignType == "general" &&
                        currentSession.campaignMeta.templateType == "SELF_HANDLED"
            }
            "TRIGGER_TEST_INAPP_EVENT_TRIGGERED" -> {
                // With a null session the safe call yields null, which is not equal to "smart", so
                // this returns false; unlisted names return true even with no session.
                currentSession?.campaignType == "smart"
            }
            else -> true
        }
    }

    fun addDataPoint(event: NortaVanEvent, cache: InAppCache) {
        sdkInstance.logConfig.log(
            logger2 = NortaVanEventTrackMessage(
                this,
                event,
                3
            )
        )

        // Each call appends a new DataPoint with a fresh id from CampaignUtils.createId, so adding
        // the same event twice gives two entries; time is taken from the event's time field.
        cache.pendingList.add(
            DataPoint(
                name = event.eventName,
                properties = event.payload.json,
                time = event.time,
                groupId = CampaignUtils.createId()
            )
        )
    }

    fun trackEvent(event: NortaVanEvent) {
        sdkInstance.logConfig.log(logger2 = NortaVanProcessorMessage(this, 7))

        // pendingTaskCountReset is false here, unlike the BATCH_DATA jobs SdkInitTask queues;
        // TaskRunner type 26 carries this processor and the event to the handler.
        val syncJob = SyncJob(
            tag = "TEST_IN_APP_EVENT_PROCESS_JOB",
            pendingTaskCountReset = false,
            runnable = TaskRunner(26, this, event)
        )
        sdkInstance.taskHandler.submit(syncJob)
    }

}
