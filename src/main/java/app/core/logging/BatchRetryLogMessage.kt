/*
 * Produces a ReportsHandler log line carrying a batch's batchNumber. Id 0 gives the retry-update
 * message and any other id the syncing message.
 */
package app.core.logging

import callback.HKCallback
import kotlin.jvm.internal.Lambda
import entity.BatchInfo

class BatchRetryLogMessage(private val reportsHandler: ReportsHandler, private val batch: BatchInfo, private val id: Int) : Lambda<Any>(0), HKCallback {

    override operator fun invoke(): String {
        return when (id) {

            // batchNumber is read when invoke runs, not when the object is built.
            0 -> {
                "Core_ReportsHandler onSyncDataFail() : updating retry count and retry reason for the batch, batchNumber: ${batch.batchNumber}"
            }

            else -> {
                "Core_ReportsHandler syncData() : Syncing batch, batchNumber: ${batch.batchNumber}"
            }
        }
    }
}
