/*
 * Returns local repository batch log text that names the batch id of the BatchInfo passed in:
 * index 0 for deleting, 1 for updating, and any other value for writing.
 */
package core.diagnostics

import entity.BatchInfo
import kotlin.jvm.internal.Lambda
import repository.LocalRepositoryImpl

class BatchLogMessage(
    val target: LocalRepositoryImpl,
    val value: BatchInfo,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (this.index) {
            0 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl deleteBatch() : Deleting Batch, batch-id: ${this.value.batchId}"
            }

            1 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl updateBatch() : Updating batch, batch-id: ${this.value.batchId}"
            }

            else -> {
                target.javaClass
                // value.batchId is read when invoke() runs, not at construction, so the text shows
                // the id held at that moment.
                return "Core_LocalRepositoryImpl writeBatch() : Batch-id: ${this.value.batchId}"
            }
        }
    }
}
