/*
 * Builds path log text on invoke. Type 0 names the path's campaign id, and any other type prints
 * the whole path through its toString.
 */
package app.trigger.log

import campaign.CampaignPathInfo
import callback.HKCallback

class PathLogMessage(
    val handler: CampaignEvaluator,
    val path: CampaignPathInfo,
    val messageType: Int
) : HKCallback {
    override fun invoke(): Any {
        return when (messageType) {
            0 -> "TriggerEvaluator_1.4.0_CampaignHandler deleteCampaignPath() : ${path.campaignId} deleting data's"
            else -> "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : processing $path"
        }
    }
}
