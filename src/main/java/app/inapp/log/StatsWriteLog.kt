/*
 * Returns fixed log text for updating a campaign's state and for writing in-app stats.
 */
package app.inapp.log

import repository.LocalRepositoryImpl
import callback.HKCallback

/** Supplies a campaign state and stats log message, selected by [caseIndex]. */
class StatsWriteLog(
    val repository: LocalRepositoryImpl,
    val caseIndex: Int

) : HKCallback {

    override operator fun invoke(): Any {
        // Indices 0 and 1 return the same updateStateForCampaign() text; 2 announces the stats
        // write, and any other index gives the bare writeStats() prefix.
        return when (caseIndex) {
            0 -> {
                "InApp_8.8.1_LocalRepositoryImpl updateStateForCampaign() : "
            }
            1 -> {
                "InApp_8.8.1_LocalRepositoryImpl updateStateForCampaign() : "
            }
            2 -> {
                "InApp_8.8.1_LocalRepositoryImpl writeStats(): will write in-app stats to storage."
            }
            else -> {
                "InApp_8.8.1_LocalRepositoryImpl writeStats() : "
            }
        }
    }
}
