/*
 * Appends a Boolean result to the evaluateEnrichedEvent prefix for kind 0, or to the
 * hasCampaignSecondaryPathExpired prefix otherwise; for kind 1 and value false, the text ends in
 * ": false".
 */
package app.trigger.log

import callback.HKCallback
import kotlin.jvm.internal.Lambda

class BooleanLog(
    val source: Evaluator,
    val value: Boolean,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        return when (kind) {

            0 -> {
                "TriggerEvaluator_1.4.0_Evaluator evaluateEnrichedEvent() : $value"
            }

            else -> {
                "TriggerEvaluator_1.4.0_Evaluator hasCampaignSecondaryPathExpired() : $value"
            }
        }
    }
}
