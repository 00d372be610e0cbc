/*
 * Builds one log line from a campaign's id, its trigger JSON text and its expiry;
 * CampaignRefreshTask logs it for each incoming campaign.
 */
package app.trigger.log

import org.json.JSONObject
import callback.HKCallback

class CampaignTriggerLogMessage(
    val handler: CampaignEvaluator,
    val campaignId: String,
    val trigger: JSONObject,
    val expiryTime: Long
) : HKCallback {
    override fun invoke(): Any {
        return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : campaignId = $campaignId, trigger = $trigger, expiryTime = $expiryTime"
    }
}
