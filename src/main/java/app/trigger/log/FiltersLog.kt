/*
 * Formats a filters message for either the primary or the secondary triggered condition, embedding
 * the JSONArray's text; kind 0 picks primary, and every other kind, including negatives, picks
 * secondary.
 */
package app.trigger.log

import app.dispatch5.TaskDispatcher
import callback.HKCallback
import kotlin.jvm.internal.Lambda
import org.json.JSONArray

class FiltersLog(
    val source: TaskDispatcher,
    val value: JSONArray,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        return when (kind) {

            0 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildPrimaryTriggeredCondition() : filters = $value"
            }

            else -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredCondition() : filters = $value"
            }
        }
    }
}
