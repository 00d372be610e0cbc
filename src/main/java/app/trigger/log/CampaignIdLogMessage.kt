/*
 * Builds log text naming a campaign id for the step that messageType selects; every unlisted type
 * falls back to the update-expiry line.
 */
package app.trigger.log

import callback.HKCallback

class CampaignIdLogMessage(
    val handler: CampaignEvaluator,
    val campaignId: String,
    val messageType: Int
) : HKCallback {
    override fun invoke(): Any {
        // CampaignRefreshTask passes 4 when the cached expiry matches and 5 when it differs. Type
        // 5 has no branch of its own and lands in else.
        return when (messageType) {
            0 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : campaignId = $campaignId"
            1 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaignId = $campaignId"
            2 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : campaignId = $campaignId"
            3 -> "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : job scheduled for $campaignId"
            4 -> "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation(): $campaignId already available in cache, ignoring campaign"
            else -> "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation(): $campaignId already available in cache, will update the expiry time"
        }
    }
}
