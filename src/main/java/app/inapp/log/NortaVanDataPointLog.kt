/*
 * Builds one of two log lines that embed a test in-app event, one for adding it and one for
 * deleting it.
 */
package app.inapp.log

import repository.LocalRepositoryImpl
import callback.HKCallback
import nortavan.NortaVanEventEntity

/** Supplies a test in-app data point log message, selected by [caseIndex]. */
internal class NortaVanDataPointLog(
    val repository: LocalRepositoryImpl,
    val dataPoint: NortaVanEventEntity,
    val caseIndex: Int

) : HKCallback {

    override operator fun invoke(): Any {
        return when (caseIndex) {
            // The template calls dataPoint's toString each time invoke runs; index 0 puts a line
            // break before it, and any other index gives the deletion line.
            0 -> {
                "InApp_8.8.1_LocalRepositoryImpl addNortaVanEvent() : NortaVanEvent \n: $dataPoint"

            }
            else -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanDataPoint() : Deleting NortaVan DataPoint: $dataPoint"
            }
        }
    }
}
