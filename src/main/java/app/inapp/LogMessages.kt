/*
 * Log texts of the test in-app sync (InAppSyncHelper): each is a lazy supplier handed to the
 * instance logger, so the text is built only when the line is written.
 */
package app.inapp

import nortavan.NortaVanBatchEntity

internal object LogMessages {
    val metaFetchMessage: () -> Any? = { "InApp_8.8.1_SdkInitTask run() : campaign meta not synced yet, keeping the launched activity for later" }

    object SyncLogs {
        private const val TAG = "InApp_8.8.1_InAppSyncHelper"
        val init: () -> Any? = { "$TAG sync() : syncing test in-app events" }
        val instanceNotInitialised: () -> Any? = { "$TAG sync() : in-app cache state does not allow a sync, returning" }
        val syncFailureLog: () -> Any? = { "$TAG sync() : " }
        val uploadInAppEventId: () -> Any? = { "$TAG uploadCampaignEvents() : batching stored test in-app events" }
        val emptyCampaignDetail: () -> Any? = { "$TAG uploadCampaignEvents() : no test campaign details, returning" }
        val batchSaveFailureLog: () -> Any? = { "$TAG uploadCampaignEvents() : could not save the batch" }
        val failureToDeleteEvent: () -> Any? = { "$TAG uploadCampaignEvents() : could not delete the batched events" }
        val failureToSendEventLog: () -> Any? = { "$TAG uploadCampaignEvents() : " }
        val sendInappRequest: () -> Any? = { "$TAG sendPendingRequests() : sending stored batches" }
        fun batchPrintLog(batch: NortaVanBatchEntity): () -> Any? = { "$TAG sendPendingRequests() : sending batch: $batch" }
        val failureResponseLog: () -> Any? = { "$TAG sendPendingRequests() : request failed, will retry on the next sync" }
        val sendRequestEnd: () -> Any? = { "$TAG sendPendingRequests() : all batches sent" }
        val noNetworkLog: () -> Any? = { "$TAG sendPendingRequests() : no network" }
        val failureLog: () -> Any? = { "$TAG sendPendingRequests() : " }
        val savingTestEvents: () -> Any? = { "$TAG saveNortaVanEvents() : saving pending test in-app events" }
        val savingEventsFailure: () -> Any? = { "$TAG saveNortaVanEvents() : " }
    }
}
