/*
 * Returns fixed ReportsHandler log text chosen by id, covering debug metadata, batching,
 * background sync, failure handling and data sync. The text is created only when invoke is called.
 */
package app.core.logging

import callback.HKCallback
import kotlin.jvm.internal.Lambda

/**
 * Logging Class for [ReportsHandler]
 */
class ReportsHandlerLogMessage(private val reportsHandler: ReportsHandler, private val id: Int) : Lambda<Any>(0), HKCallback {

    override fun invoke(): String {
        // Several ids share one string: 0 and 1 give the same appendDebugMetaData prefix, and 5
        // and 6 the same onBackgroundSync prefix. Id 12 matches the else branch, so every id from
        // 12 up, and any negative id, yields the syncInteractionData prefix.
        return when (id) {

            0 -> {
                "Core_ReportsHandler appendDebugMetaData() : "
            }

            1 -> {
                "Core_ReportsHandler appendDebugMetaData() : "
            }

            2 -> {
                "Core_ReportsHandler batchAndSyncInteractionData() :"
            }

            3 -> {
                "Core_ReportsHandler batchData() : Batching data"
            }

            4 -> {
                "Core_ReportsHandler batchData() : "
            }

            5 -> {
                "Core_ReportsHandler onBackgroundSync() : "
            }

            6 -> {
                "Core_ReportsHandler onBackgroundSync() : "
            }
            // Ids 7 to 9 are onSyncDataFail messages: no retry tracking for one error code, batch
            // deletion at the retry limit, and completion.
            7-> {
                "Core_ReportsHandler onSyncDataFail() : will not track retry count and reason for NETWORK_REQUEST_DISABLED_EXCEPTION_ERROR_CODE"
            }
            8-> {
                "Core_ReportsHandler onSyncDataFail() : max retry attempts reached, deleting the batch."
            }
            9-> {
                "Core_ReportsHandler onSyncDataFail() : completed"
            }
            10-> {
                "Core_ReportsHandler syncData() : Nothing found to send."
            }
            11-> {
                "Core_ReportsHandler syncData() : "
            }
            12 -> {
                "Core_ReportsHandler syncInteractionData() : "
            }
            else -> {
                "Core_ReportsHandler syncInteractionData() : "
            }
        }
    }
}
