/*
 * Holds the fixed log texts for the in-app repository, selected by an integer index. The caller
 * builds the message object cheaply, and the text is produced only when the logger calls invoke.
 */
package inapp.cache

import callback.HKCallback

/**
 * General-purpose log messages emitted by [CampaignState], selected by [caseIndex].
 */
internal class RepositoryLogMessage(
    private val repository: CampaignState,
    private val caseIndex: Int,
) : HKCallback {

    /**
     * Indices 0 through 25 map one-to-one to fixed strings. Cases 9 and 10 differ only by the
     * space before the colon, so callers must pass the exact index for the wording they want. Any
     * other value, including negatives, falls to else, which returns the same text as 24.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_8.8.1_InAppRepository clearDataAndUpdateCache() : "
        1 -> "InApp_8.8.1_InAppRepository fetchCampaignPayload() : Fetching in-app campaign payload."
        2 -> "InApp_8.8.1_InAppRepository fetchCampaignPayload() : "
        3 -> "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : Fetching in-app campaign payloads."
        4 -> "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : "
        5 -> "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Fetching in-app campaign meta"
        6 -> "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Meta API Failed."
        7 -> "InApp_8.8.1_InAppRepository fetchTestCampaignPayload() : Fetching in-app test campaign payload."
        8 -> "InApp_8.8.1_InAppRepository fetchTestCampaignPayload() : "
        9 -> "InApp_8.8.1_InAppRepository getInAppCampaignById(): "
        10 -> "InApp_8.8.1_InAppRepository getInAppCampaignById() : "
        11 -> "InApp_8.8.1_InAppRepository getInAppCampaignById(): campaign entity is null"
        12 -> "InApp_8.8.1_InAppRepository getNortaVanMetaData(): Fetching Test InApp Meta Data"
        13 -> "InApp_8.8.1_InAppRepository getNortaVanMetaData(): "
        14 -> "InApp_8.8.1_InAppRepository logPriorityStageFailure() : logging priority stage failure"
        15 -> "InApp_8.8.1_InAppRepository onLogout() : "
        16 -> "InApp_8.8.1_InAppRepository processError() : "
        17 -> "InApp_8.8.1_InAppRepository processFailedCampaigns() : "
        18 -> "InApp_8.8.1_InAppRepository processServerErrorCampaigns() : "
        19 -> "InApp_8.8.1_InAppRepository processServerErrorCampaigns(): couldn't log payload parsing error"
        20 -> "InApp_8.8.1_InAppRepository processServerErrorCampaigns(): "
        21 -> "InApp_8.8.1_InAppRepository syncAndResetData() : "
        22 -> "InApp_8.8.1_InAppRepository syncNortaVanEvents(): "
        23 -> "InApp_8.8.1_InAppRepository updateCache() : Updating cache"
        24 -> "InApp_8.8.1_InAppRepository uploadStats() : "
        25 -> "InApp_8.8.1_InAppRepository uploadStats() : Not pending batches"
        else -> "InApp_8.8.1_InAppRepository uploadStats() : "
    }
}
