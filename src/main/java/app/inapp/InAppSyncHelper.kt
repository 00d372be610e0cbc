/*
 * Moves test in-app events from an in-memory pending list into stored event rows, then into stored
 * batches, and finally into network requests. sync() first runs uploadCampaignEvents, which saves
 * pending events via saveNortaVanEvents and groups stored events into batches. It then runs
 * sendPendingRequests, which sends each stored batch and deletes it after a successful response.
 * Every method catches all throwables and only logs them, so a failed sync never reaches the
 * caller.
 */
package app.inapp

import android.content.Context
import app.inapp2.generateUniqueId
import app.inapp2.getCurrentDateString
import app.inapp2.parseIsoTimeMillis
import app.inapp3.InAppSdkHelper
import app.inapp3.getCampaignState
import app.inapp3.ModuleUtils
import state.AppStateHolder
import nortavan.DataPoint
import core.model.SdkInstance
import core.model.StringValueWrapper
import network.NetworkException
import nortavan.NortaVanBatchEntity
import nortavan.NortaVanEventEntity
import org.json.JSONArray
import org.json.JSONObject

internal class InAppSyncHelper(val sdkInstance: SdkInstance) {
    /**
     * Monitor held for the whole of uploadCampaignEvents and sendPendingRequests, so on one helper
     * they never overlap; saveNortaVanEvents takes no lock itself and is serialized only when
     * called from uploadCampaignEvents.
     */
    private val lock = Any()

    fun sync(context: Context) {
        try {
            sdkInstance.logger.log(message = LogMessages.SyncLogs.init)
            if (InAppSdkHelper.getInAppCache(sdkInstance).initialized) {
                sdkInstance.logger.log(message = LogMessages.SyncLogs.instanceNotInitialised)
                return
            }
            // Upload runs before send so that events batched in this pass go out in the same sync
            // rather than waiting for the next one.
            uploadCampaignEvents(context = context)
            sendPendingRequests(context = context)
        } catch (e: Throwable) {
            sdkInstance.logger.log(level = 1, throwable = e, message = LogMessages.SyncLogs.syncFailureLog)
        }
    }

    fun uploadCampaignEvents(context: Context) {
        synchronized(lock) {
            try {
                if (!ModuleUtils.isModuleEnabled(context = context, sdk = sdkInstance)) {
                    return
                }
                sdkInstance.logger.log(message = LogMessages.SyncLogs.uploadInAppEventId)
                val state = InAppSdkHelper.getCampaignState(context = context, sdk = sdkInstance)
                // Without campaign details there is nothing to label a batch with, so the method
                // logs and returns before even saving pending events.
                val campaignDetails = state.campaignDetails ?: return Unit.also {
                    sdkInstance.logger.log(message = LogMessages.SyncLogs.emptyCampaignDetail)
                }
                val campaignId = campaignDetails.campaignId
                val campaignAttributes = campaignDetails.campaignAttributes
                // Flushes the in-memory pending events into storage first, so the loop below also
                // batches events recorded since the last run.
                saveNortaVanEvents(context = context)
                // Each pass turns whatever the store returns into one batch. The loop ends only
                // when the store reads empty, so every saved batch's events must be deleted before
                // the next read, and an insert or delete failure returns instead of looping again.
                while (true) {
                    val testEvents = state.localRepository.getNortaVanEvents()
                    if (testEvents.isEmpty()) {
                        break // All batches saved
                    }
                    val json = testEvents.map { DataPoint.fromJson(JSONObject(it.details)) }
                    val batch = JSONObject()
                        .put("campaignId", campaignId)
                        .put("moe_cid_attr", campaignAttributes)
                        .put("events", JSONArray().apply { json.forEach { put(it.serialize()) } })
                    val batchInsertionTime = state.localRepository.insertNortaVanBatch(
                        NortaVanBatchEntity(
                            id = -1L, batchId = generateUniqueId(), payload = batch
                        )
                    )
                    // -1 marks a failed insert; returning here keeps the events stored, so the
                    // next sync batches them again.
                    if (batchInsertionTime == -1L) {
                        sdkInstance.logger.log(
                            level = 1,
                            message = LogMessages.SyncLogs.batchSaveFailureLog
                        )
                        return
                    } else {
                        val deletedRows = state.localRepository.deleteNortaVanEvents(dataPoints = testEvents)
                        if (deletedRows == -1L) {
                            sdkInstance.logger.log(
                                level = 1, message = LogMessages.SyncLogs.failureToDeleteEvent
                            )
                            return
                        }
                    }
                }
            } catch (e: Throwable) {
                sdkInstance.logger.log(
                    level = 1, throwable = e, message = LogMessages.SyncLogs.failureToSendEventLog
                )
            }
        }
    }

    fun sendPendingRequests(context: Context) {
        synchronized(lock) {
            try {
                if (!ModuleUtils.isModuleEnabled(context = context, sdk = sdkInstance)) {
                    return
                }
                sdkInstance.logger.log(message = LogMessages.SyncLogs.sendInappRequest)
                val state = InAppSdkHelper.getCampaignState(context = context, sdk = sdkInstance)
                // Re-reads the stored batches after each full pass and stops when none remain;
                // batches are sent in the order the store returns them.
                loop@ while (true) {
                    val batches = state.localRepository.getNortaVanBatches()
                    when {
                        batches.isEmpty() -> break@loop
                        else -> {
                            for (nortaVanBatch in batches) {
                                sdkInstance.logger.log(message = LogMessages.SyncLogs.batchPrintLog(nortaVanBatch))
                                val requestId = nortaVanBatch.batchId
                                val batchData = nortaVanBatch.payload
                                // Extras describe the moment of sending, not when the events
                                // happened.
                                val extras = JSONObject()
                                    .put("appState", if (AppStateHolder.isForeground) "foreground" else "background")
                                    .put("request_time", getCurrentDateString())
                                val response =
                                    state.sendRequest(context, requestId, batchData, extras)
                                // A StringValueWrapper response counts as failure and ends the
                                // whole run, leaving this batch and all later ones stored for the
                                // next sync.
                                if (response is StringValueWrapper) {
                                    sdkInstance.logger.log(
                                        level = 1, message = LogMessages.SyncLogs.failureResponseLog
                                    )
                                    return
                                }
                                // Deleted only after a non-failure response, so a batch stays
                                // stored until a send succeeds.
                                state.localRepository.deleteNortaVanBatch(nortaVanBatch)
                            }
                        }
                    }
                }
                sdkInstance.logger.log(message = LogMessages.SyncLogs.sendRequestEnd)
            } catch (e: Throwable) {
                when (e) {
                    is NetworkException -> sdkInstance.logger.log(
                        level = 1, message = LogMessages.SyncLogs.noNetworkLog
                    )

                    else -> sdkInstance.logger.log(
                        level = 1, throwable = e, message = LogMessages.SyncLogs.failureLog
                    )
                }
            }
        }
    }

    fun saveNortaVanEvents(context: Context) {
        try {
            sdkInstance.logger.log(message = LogMessages.SyncLogs.savingTestEvents)

            val cache = InAppSdkHelper.getInAppCache(sdkInstance)
            val pendingEvents = cache.pendingList
            // With no nudge campaign id the method returns before clearing, so pending events stay
            // in memory for a later call.
            val campaignId = cache.nudgeStore?.campaignId ?: return
            val state = InAppSdkHelper.getCampaignState(context = context, sdk = sdkInstance)
            // The copy is taken and the list cleared before inserting, so events added while the
            // inserts run stay pending; each row stores the event time parsed from ISO text to
            // milliseconds.
            val events = pendingEvents.toMutableList()
            pendingEvents.clear()
            events.forEach {
                state.localRepository.insertNortaVanEvent(
                    NortaVanEventEntity(
                        id = -1L, campaignId = campaignId, time = it.time.parseIsoTimeMillis(), details = it.serialize().toString()
                    )
                )
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                level = 1, throwable = e, message = LogMessages.SyncLogs.savingEventsFailure
            )
        }
    }

    /** Ends the test session in memory: its campaign and the events not yet stored are dropped. */
    fun resetSession(context: Context) {
        val cache = InAppSdkHelper.getInAppCache(sdkInstance)
        cache.nudgeStore = null
        cache.pendingList.clear()
    }
}
