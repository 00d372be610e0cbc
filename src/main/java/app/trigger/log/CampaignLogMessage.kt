/*
 * Builds log text that embeds a Campaign through its toString, evaluated only when invoke runs.
 * Types other than 0 and 1 give the evaluation completed line.
 */
package app.trigger.log

import core.model.Event
import callback.HKCallback

class CampaignLogMessage(
    val handler: CampaignEvaluator,
    val campaign: Event,
    val messageType: Int
) : HKCallback {
    override fun invoke(): Any {
        return when (messageType) {
            0 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : processing $campaign"
            1 -> "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : event = $campaign"
            else -> "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : $campaign evaluation completed"
        }
    }
}
