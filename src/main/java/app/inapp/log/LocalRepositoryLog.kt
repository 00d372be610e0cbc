/*
 * Turns a numeric index into a fixed log message naming one LocalRepositoryImpl operation, such as
 * campaign lookup, test in-app cleanup, data point deletion, stats or batch reads. Every branch
 * returns a constant String, and nothing from repository appears in the text.
 */
package app.inapp.log

import repository.LocalRepositoryImpl
import callback.HKCallback

/** Supplies a local repository log message, selected by [caseIndex]. */
class LocalRepositoryLog(
    val repository: LocalRepositoryImpl,
    val caseIndex: Int

) : HKCallback {

    /**
     * The return type is Any, but every branch yields a String.
     */
    override operator fun invoke(): Any {
        // The index is matched exactly; for example caseIndex 7 returns the deleteStatById() text,
        // while 29, 100 or -1 all reach else and give the getTriggerCampaigns() text.
        return when (caseIndex) {
            // Most messages end in a colon and space with nothing after it, so the text only names
            // the method.
            0 -> {
                "InApp_8.8.1_LocalRepositoryImpl addOrUpdateInApp() : "
            }
            1 -> {
                "InApp_8.8.1_LocalRepositoryImpl addNortaVanEvent(): "
            }
            2 -> {
                "InApp_8.8.1_LocalRepositoryImpl campaignsEligibleForDeletion() : "
            }
            3 -> {
                "InApp_8.8.1_LocalRepositoryImpl clearNortaVanSession(): Clearing Test InApp Data"
            }
            4 -> {
                "InApp_8.8.1_LocalRepositoryImpl clearNortaVanSession(): "
            }
            5 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteExpiredCampaigns() : "
            }
            6 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteExpiredCampaignsFromDb() :"
            }
            7 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteStatById() : "
            }
            8 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanData(): Deleting Test InApp Data"
            }
            9 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanData(): "
            }
            10 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteInteractionData() : Deleting datapoints"
            }
            11 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanEvents() : Deleting NortaVan Data Point Failed"
            }
            12 -> {
                "InApp_8.8.1_LocalRepositoryImpl deleteInteractionData() : "
            }
            13 -> {
                "InApp_8.8.1_LocalRepositoryImpl getAllCampaignIds() : "
            }
            14 -> {
                "InApp_8.8.1_LocalRepositoryImpl getAllCampaigns() : "
            }
            // Indices 15, 16 and 17 return the same text, as do 23 and 24, and 25 and 26, so the
            // message alone cannot tell these cases apart.
            15 -> {
                "InApp_8.8.1_LocalRepositoryImpl getBatchedData() : "
            }
            16 -> {
                "InApp_8.8.1_LocalRepositoryImpl getBatchedData() : "
            }
            17 -> {
                "InApp_8.8.1_LocalRepositoryImpl getBatchedData() : "
            }
            18 -> {
                "InApp_8.8.1_LocalRepositoryImpl getCampaignById() : "
            }
            19 -> {
                "InApp_8.8.1_LocalRepositoryImpl getGeneralCampaigns() : "
            }
            // Indices 20 and 22 both name selfHandledCampaigns(), while 19 between them names
            // getGeneralCampaigns().
            20 -> {
                "InApp_8.8.1_LocalRepositoryImpl selfHandledCampaigns() : "
            }
            21 -> {
                "InApp_8.8.1_LocalRepositoryImpl getPushPermissionRequestCount() : "
            }
            22 -> {
                "InApp_8.8.1_LocalRepositoryImpl selfHandledCampaigns() : "
            }
            23 -> {
                "InApp_8.8.1_LocalRepositoryImpl getStats() : "
            }
            24 -> {
                "InApp_8.8.1_LocalRepositoryImpl getStats() : "
            }
            25 -> {
                "InApp_8.8.1_LocalRepositoryImpl getStoredCampaigns() : "
            }
            26 -> {
                "InApp_8.8.1_LocalRepositoryImpl getStoredCampaigns() : "
            }
            // Index 27 is one of the few cases with a full phrase after the colon, reporting an
            // empty cursor.
            27 -> {
                "InApp_8.8.1_LocalRepositoryImpl getDataPoints() : Empty Cursor"
            }
            28 -> {
                "InApp_8.8.1_LocalRepositoryImpl getNortaVanDataPoints() : "
            }
            else -> {
                "InApp_8.8.1_LocalRepositoryImpl getTriggerCampaigns() : "
            }
        }
    }
}
