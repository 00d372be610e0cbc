/*
 * Produces log lines embedding a test in-app batch, either for deleting it or for writing it.
 */
package app.inapp.log

import repository.LocalRepositoryImpl
import callback.HKCallback
import nortavan.NortaVanBatchEntity

/** Supplies a test in-app batch log message, selected by [caseIndex]. */
internal class NortaVanBatchLog(
    val repository: LocalRepositoryImpl,
    val batch: NortaVanBatchEntity,
    val caseIndex: Int

) : HKCallback {

    override operator fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanDataPoint() : Deleting Batch: $batch"

            }
            // Index 1 and else differ only in the space after the colon before the batch text;
            // only index 0 names the deletion method.
            1 -> {
                "InApp_8.8.1_LocalRepositoryImpl writeBatch() : NortaVanEvent \n: $batch"
            }
            else -> {
                "InApp_8.8.1_LocalRepositoryImpl writeBatch() : NortaVanEvent \n:$batch"
            }
        }
    }
}
