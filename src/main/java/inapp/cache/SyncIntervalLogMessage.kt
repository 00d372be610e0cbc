/*
 * Formats the sync interval or global delay read from a SyncConfig when meta is fetched.
 */
package inapp.cache

import callback.HKCallback

/**
 * Logs sync interval and global delay values returned by the in-app meta fetch.
 */
internal class SyncIntervalLogMessage(
    private val repository: CampaignState,
    private val syncConfig: inapp.response.SyncConfig,
    private val caseIndex: Int,
) : HKCallback {

    /**
     * Only 0 prints syncInterval; every other index prints globalDelay.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Sync Interval ${syncConfig.syncInterval}"
        else -> "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Global Delay ${syncConfig.globalDelay}"
    }
}
