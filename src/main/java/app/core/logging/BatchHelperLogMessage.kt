/*
 * Supplies the text of one BatchHelper log line, chosen by id, as a zero-argument lambda. The
 * string is produced only when invoke runs, so a logger that never calls it never builds it.
 */
package app.core.logging

import app.core2.ActionHolder
import callback.HKCallback
import kotlin.jvm.internal.Lambda

/**
 * Log messages for [ActionHolder]
 */
class BatchHelperLogMessage(private val batchHelper: ActionHolder, private val id: Int) : Lambda<Any>(0), HKCallback {

    override fun invoke(): String {
        // Each id from 0 to 13 maps to one fixed message; for example, id 11 gives the
        // getBatchData drop-list line. Any other value, including negatives and 14 upward, falls
        // to the metaJson message.
        return when (id) {
            0 -> {
                "Core_BatchHelper appendSessionInfo() : Appending Session Info to meta."
            }
            1 -> {
                "Core_BatchHelper batchToJson() : Mapping batch to JSON"
            }
            2 -> {
                "Core_BatchHelper createAndSaveBatches() : creating batch with data points"
            }
            3 -> {
                "Core_BatchHelper createAndSaveBatches() : need not to continue the loop"
            }
            4 -> {
                "Core_BatchHelper createAndSaveBatches() : creating empty data point batch"
            }
            5 -> {
                "Core_BatchHelper createAndSaveBatches() : batch creation completed"
            }
            // Ids 6 and 13 return only a method prefix ending in a colon and space, with no detail
            // after it.
            6 -> {
                "Core_BatchHelper createAndSaveBatches() : "
            }
            7 -> {
                "Core_BatchHelper createBatchesForDataPoints() : no data in this batch, will try next batch"
            }
            8 -> {
                "Core_BatchHelper createBatchesForDataPoints() : Error writing batch"
            }
            9 -> {
                "Core_BatchHelper createBatchesForDataPoints() : Error deleting data points"
            }
            10 -> {
                "Core_BatchHelper getBatchData() : valid batch size"
            }
            11 -> {
                "Core_BatchHelper getBatchData() : single batch size limit exceeded, adding to drop list"
            }
            12 -> {
                "Core_BatchHelper getBatchData() : dropping last data points from current batch"
            }
            13 -> {
                "Core_BatchHelper getIntegratedModuleMeta(): "
            }
            else -> {
                "Core_BatchHelper metaJson() : Building meta JSON."
            }
        }
    }
}
