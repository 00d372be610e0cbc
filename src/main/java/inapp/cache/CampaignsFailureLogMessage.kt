/*
 * Formats log lines about a failed campaigns fetch, embedding the error's string form.
 */
package inapp.cache

import callback.HKCallback

internal class CampaignsFailureLogMessage(
    private val repository: CampaignState,
    private val error: models.CampaignError,
    private val caseIndex: Int,
) : HKCallback {

    /**
     * Indices other than 0 and 1 fall to the bulk-log wording, and each case includes the error's
     * string form.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : $error"
        1 -> "InApp_8.8.1_InAppRepository processCampaignsFailure() : Error: $error"
        else -> "InApp_8.8.1_InAppRepository processCampaignsFailure() : will bulk log. Error: $error"
    }
}
