/*
 * Returns one of four fixed BatchUpdater log messages, selected by id and built only when invoked.
 */
package app.core.logging

import messaging.render.BatchUpdater
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class BatchUpdaterLogMessage(private val batchUpdater: BatchUpdater, private val id: Int) : Lambda<Any>(0), HKCallback {

    override operator fun invoke(): String {
        // Ids 1 and 2 report whether the batch update was skipped or run. Id 0 and every id
        // outside 0 to 2 give bare prefixes.
        return when (id) {
            0 -> {
                "Core_BatchUpdater savedBatchMeta() : "
            }
            1 -> {
                "Core_BatchUpdater updateBatchIfRequired() : Batch already updated."
            }
            2 -> {
                "Core_BatchUpdater updateBatchIfRequired() : Updating batch."
            }
            else -> {
                "Core_BatchUpdater updateBatchIfRequired() : "
            }
        }
    }

}
