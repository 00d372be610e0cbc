/*
 * Supplies fixed log texts for the test in-app batching, syncing, session termination and storage
 * steps, with messageType selecting one when invoke is called.
 */
package app.inapp

import callback.HKCallback

/**
 * Types 0 to 14 map to fixed texts; 15 and any unmatched value give the writeEventsToStorage
 * fallback.
 */
internal class NortaVanHelperMessage(
    val helper: InAppSyncHelper,
    val messageType: Int,
) : HKCallback {
    override fun invoke(): String {
        when (messageType) {
            0 -> {
                return "InApp_8.8.1_NortaVanHelper batchAndSyncData(): Batch and Sync Test InApp Data"
            }

            1 -> {
                return "InApp_8.8.1_NortaVanHelper writeEventsToStorage() : NortaVan Session Termination in Progress,Returning"
            }

            2 -> {
                // Types 2, 6, 8 and 13, and the fallback, return only a class and method prefix
                // with no detail text after it.
                return "InApp_8.8.1_NortaVanHelper batchAndSyncData(): "
            }

            3 -> {
                // Texts are grouped by the method they name: 3 to 6 are createAndSaveBatches, 7
                // and 8 are syncAndTerminateSession, 9 to 13 are syncData, and 1, 14 and the
                // fallback are writeEventsToStorage.
                return "InApp_8.8.1_NortaVanHelper createAndSaveBatches() : Create batches for NortaVan Data"
            }

            4 -> {
                return "InApp_8.8.1_NortaVanHelper createAndSaveBatches() : Error writing batch"
            }

            5 -> {
                return "InApp_8.8.1_NortaVanHelper createAndSaveBatches() : Error deleting data points"
            }

            6 -> {
                return "InApp_8.8.1_NortaVanHelper createAndSaveBatches() : "
            }

            7 -> {
                return "InApp_8.8.1_NortaVanHelper syncAndTerminateSession(): Sync And Terminate NortaVan Session"
            }

            8 -> {
                return "InApp_8.8.1_NortaVanHelper syncAndTerminateSession(): "
            }

            9 -> {
                return "InApp_8.8.1_NortaVanHelper syncData() : Sync NortaVan Data"
            }

            10 -> {
                return "InApp_8.8.1_NortaVanHelper syncData() : Nothing found to send."
            }

            11 -> {
                return "InApp_8.8.1_NortaVanHelper syncData() : Batch Syncing Failed, returning"
            }

            12 -> {
                return "InApp_8.8.1_NortaVanHelper syncData() : Account or SDK Disabled."
            }

            13 -> {
                return "InApp_8.8.1_NortaVanHelper syncData() : "
            }

            14 -> {
                return "InApp_8.8.1_NortaVanHelper writeEventsToStorage() : Writing Events to Storage"
            }

            else -> {
                return "InApp_8.8.1_NortaVanHelper writeEventsToStorage(): "
            }
        }
    }
}
