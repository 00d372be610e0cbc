/*
 * Selects one of six fixed Evaluator messages by kind. Kinds 0 to 3 describe outcomes of
 * evaluateCampaign, kind 4 is a bare evaluateEnrichedEvent prefix, and any other kind gives the
 * hasCampaignSecondaryPathExpired prefix.
 */
package app.trigger.log

import callback.HKCallback
import kotlin.jvm.internal.Lambda

class EvaluatorLog(
    val source: Evaluator,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        return when (kind) {

            0 -> {
                "TriggerEvaluator_1.4.0_Evaluator evaluateCampaign(): campaign expired"
            }

            1 -> {
                "TriggerEvaluator_1.4.0_Evaluator evaluateCampaign(): secondary path expired"
            }

            2 -> {
                "TriggerEvaluator_1.4.0_Evaluator evaluateCampaign(): campaign evaluated with success"
            }

            3 -> {
                "TriggerEvaluator_1.4.0_Evaluator evaluateCampaign(): campaign path not completed"
            }

            // Kind 4 and the else message end right after the colon and carry no detail of their
            // own.
            4 -> {
                "TriggerEvaluator_1.4.0_Evaluator evaluateEnrichedEvent() : "
            }

            else -> {
                "TriggerEvaluator_1.4.0_Evaluator hasCampaignSecondaryPathExpired() :"
            }
        }
    }
}
