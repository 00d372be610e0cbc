/*
 * Formats a campaign list through its toString: type 0 for the incoming id list, and any other
 * type for the collected non-active paths.
 */
package app.trigger.log

import callback.HKCallback

class CampaignListLogMessage(
    val handler: CampaignEvaluator,
    val campaigns: List<Any>,
    val messageType: Int
) : HKCallback {
    override fun invoke(): Any {
        return when (messageType) {
            0 -> "TriggerEvaluator_1.4.0_CampaignHandler removeNonActiveCampaign() : $campaigns"
            else -> "TriggerEvaluator_1.4.0_CampaignHandler removeNonActiveCampaign() : non-active campaigns $campaigns"
        }
    }

}
