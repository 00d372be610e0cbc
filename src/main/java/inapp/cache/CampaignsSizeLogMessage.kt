/*
 * Formats a log line showing how many campaigns a payload holds, followed by the full list.
 */
package inapp.cache

import callback.HKCallback

internal class CampaignsSizeLogMessage(
    private val repository: CampaignState,
    private val campaignsPayload: models.CampaignsResponse,
    private val caseIndex: Int,
) : HKCallback {

    /**
     * Index 0 selects the failed-campaigns wording, and any other index the server-error wording.
     * Both print the size and then, after a line break, the whole campaigns list.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_8.8.1_InAppRepository processFailedCampaigns() : processing campaigns server. Size: " +
                "${campaignsPayload.campaigns.size}, " +
                "\ncampaigns: ${campaignsPayload.campaigns}"

        else -> "InApp_8.8.1_InAppRepository processServerErrorCampaigns() : processing campaigns server. Size: " +
                "${campaignsPayload.campaigns.size}, " +
                "\ncampaigns: ${campaignsPayload.campaigns}"
    }
}
