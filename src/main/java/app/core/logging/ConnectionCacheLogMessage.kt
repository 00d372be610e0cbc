/*
 * Produces one log line describing the sync connection cache from four values given at
 * construction.
 */
package app.core.logging

import callback.HKCallback
import kotlin.jvm.internal.Lambda

class ConnectionCacheLogMessage(private val reportsHandler: ReportsHandler, private val closeConnection: Boolean,
                                    private val currentBatchIndex: Int,
                                    private val batches : List<*>,
                                    private val batchedDataSize: Long) :
    Lambda<Any>(0), HKCallback {


    override operator fun invoke(): String {
        // Only batches.size is read from the list. For closeConnection true, index 2, five batches
        // and 7, the text reads closeConnection = true, currentBatchIndex = 2 batchedDataSize = 5,
        // pendingBatchCount = 7.
        return "Core_ReportsHandler syncData() : Connection Cache Data : closeConnection = $closeConnection, " +
            "currentBatchIndex = $currentBatchIndex batchedDataSize = ${batches.size}, pendingBatchCount = $batchedDataSize, "

    }
}
