/*
 * Prefixes an EnrichedEvent with the name of the method chosen by kind: 0 for primary marking, 1
 * for secondary marking, and anything else for resetNonMatchingPrimaryEvent.
 */
package app.trigger.log

import app.dispatch5.TaskDispatcher
import callback.HKCallback
import campaign.EnrichedEvent
import kotlin.jvm.internal.Lambda

class EventLog(
    val source: TaskDispatcher,
    val value: EnrichedEvent,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        return when (kind) {

            // The event is rendered through its own toString when invoke runs, not when this
            // object is built.
            0 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingPrimaryNodesForEvent() : event = $value"
            }

            1 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : event = $value"
            }

            else -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager resetNonMatchingPrimaryEvent() : event = $value"
            }
        }
    }
}
