/*
 * Builds log text for a campaign id and a duration, with wording chosen by messageType. Each
 * branch casts owner only as a check. An owner that is not a CampaignEvaluator for type 0, or not
 * an SdkHandler otherwise, throws ClassCastException from invoke.
 */
package app.trigger.log

import app.callback.SdkHandler
import callback.HKCallback

class ExpiryLogMessage(
    val owner: Any,
    val campaignId: String,
    val duration: Long,
    val messageType: Int
) : HKCallback {
    override fun invoke(): Any {
        return when (messageType) {
            0 -> {
                owner as CampaignEvaluator
                "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : campaignId = $campaignId, duration = $duration"
            }
            else -> {
                owner as SdkHandler
                "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateExpiryTimeForCampaign() : $campaignId, $duration"
            }
        }
    }

}
