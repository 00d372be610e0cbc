/*
 * Builds nudge-related log text for the configuration change handler from a campaign and a case
 * index. Case 0 embeds the whole campaign through its string form, and the other cases embed only
 * its campaignId.
 */
package app.inapp3

import callback.HKCallback
import kotlin.jvm.internal.Lambda
import nudge.NudgeCampaign

internal class NudgeLogMessage(
    private val handler: CallbackDispatcher,
    private val campaign: NudgeCampaign,
    private val caseIndex: Int,
) : Lambda<Any>(0), HKCallback {
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            "InApp_8.8.1_ConfigurationChangeHandler dismissAndReRenderNudgeCampaignsIfRequired() : Dismissing Nudge:$campaign"
        }
        // Index 1 logs the removal from the cache, and every other index logs that the campaign
        // does not fit the current orientation.
        1 -> {
            "InApp_8.8.1_ConfigurationChangeHandler clearNudgeInAppConfigCache(): Removing InApp, ${campaign.campaignId}"
        }
        else -> {
            "InApp_8.8.1_ConfigurationChangeHandler showInAppOnConfigurationChange() : ${campaign.campaignId} is not supported in current orientation."
        }
    }
}
