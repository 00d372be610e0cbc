/*
 * Maps an integer kind to one of fourteen fixed messages covering secondary-node filter building,
 * node marking and node resetting. Kinds 0 to 12 each have their own text, and every other value
 * yields the resetNonMatchingPrimaryEvent message, so invoke never fails on an unknown kind. No
 * value besides kind affects the result.
 */
package app.trigger.log

import app.dispatch5.TaskDispatcher
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class SecondaryNodeLog(
    val source: TaskDispatcher,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        return when (kind) {

            // Kinds 0 to 5 all carry the getSecondaryNodeFilters prefix and differ only in the
            // step they name, from an empty next node to adding an or operator for several next
            // nodes.
            0 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getSecondaryNodeFilters() : next node is empty, returning filter object"
            }

            1 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getSecondaryNodeFilters() : building next nodes filters"
            }

            2 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getSecondaryNodeFilters() : single next node"
            }

            3 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getSecondaryNodeFilters() : directly appending to last filter operator"
            }

            4 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getSecondaryNodeFilters() : no filter operator available, building and operator"
            }

            5 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getSecondaryNodeFilters() : multi next node, adding or operator"
            }

            6 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingPrimaryNodesForEvent() : node matched"
            }

            7 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : returning node is empty"
            }

            8 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : primary node not marked, checking for other primary node if any"
            }

            // Kinds 9 and 11 return the same "calling for next nodes" text, so the two cannot be
            // told apart from the log output.
            9 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : calling for next nodes"
            }

            10 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : nodes matched"
            }

            11 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : calling for next nodes"
            }

            // Kind 12 stops after the method name and colon, giving a prefix with no detail.
            12 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager resetCampaignNodes() : "
            }

            else -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager resetNonMatchingPrimaryEvent() : node matched"
            }
        }
    }
}
