/*
 * Produces a ReportsHandler log line from a BatchInfo. Id 0 reports its retry count and reasons,
 * and any other id reports its batchId.
 */
package app.core.logging

import entity.BatchInfo
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class BatchIdLogMessage(private val reportsHandler: ReportsHandler, private val batch: BatchInfo, private val id: Int) :
    Lambda<Any>(0), HKCallback {

    override operator fun invoke(): String {
        return when (id) {

            // retryReasons is interpolated with its own toString, so that format decides how the
            // reasons appear.
            0 -> {
                "Core_ReportsHandler onSyncDataFail() : updating retry count and retry reason for the batch, retry count: ${batch.retryCount}, reasons: ${batch.retryReasons}"
            }

            else -> {
                "Core_ReportsHandler syncData() : Syncing batch, batch-id: ${batch.batchId}"
            }
        }
    }
}
