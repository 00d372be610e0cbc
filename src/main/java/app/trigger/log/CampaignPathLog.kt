/*
 * Builds the fixed log messages for the campaign path manager: a CampaignPathLog is constructed
 * with an integer kind, and each call to invoke maps that kind to one constant string. Only the
 * two constructor values are kept, so the same object yields the same text on every call. Kinds 0
 * through 28 each select their own message, and any other value, negative or above 28, falls to
 * the last message.
 */
package app.trigger.log

import app.dispatch5.TaskDispatcher
import callback.HKCallback
import kotlin.jvm.internal.Lambda

/**
 * Implements both the zero-argument Lambda base and HKCallback, so one instance can be passed
 * wherever either type is expected; the arity given to Lambda is 0 because invoke takes no
 * arguments.
 */
class CampaignPathLog(
    val source: TaskDispatcher,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    /**
     * Returns a String typed as Any; for example, kind 11 yields the doesContainHasNotEvent
     * message ending in "no nodes available, returning false".
     */
    override fun invoke(): Any {
        // The when matches kind exactly, so the result is a pure table lookup with no side effects
        // and no dependence on source.
        return when (kind) {

            // Several kinds end in " : " with nothing after it, which leaves the message as a bare
            // prefix naming the method.
            0 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager appendTwoPathsWithAndOperator() : "
            }

            1 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager appendTwoPathsWithAndOperator() : second path is empty"
            }

            2 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager appendTwoPathsWithAndOperator() : first path is empty"
            }

            3 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildCampaignTriggeredPath() : no secondary condition available"
            }

            4 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildPrimaryTriggeredCondition() : "
            }

            5 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredCondition() : "
            }

            6 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredCondition() : returning single node filters"
            }

            7 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredPath() : trigger is of type event"
            }

            8 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildTriggerCondition() : campaign path is empty returning empty object"
            }

            9 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildTriggerCondition() : adding secondary condition"
            }

            10 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesContainHasNotEvent() : "
            }

            11 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesContainHasNotEvent() : no nodes available, returning false"
            }

            12 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesContainHasNotEvent() : event type hasNot, returning true"
            }

            13 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesContainHasNotEvent() : no hasNot event found"
            }

            // Kinds 14 and 18 return identical text, as do 22 and 27, so a log line alone cannot
            // tell which kind of each pair was chosen.
            14 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : path found for secondary events"
            }

            15 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : eventType hasNotExecuted"
            }

            16 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : node matched, checking for other path if any"
            }

            17 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : proceeding with next nodes as trigger point is scheduled job"
            }

            18 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : path found for secondary events"
            }

            19 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : no path exist"
            }

            20 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : processing primary node"
            }

            21 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : node not matched, continue with next primary node"
            }

            22 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : node matched, checking for next nodes"
            }

            23 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : path found with primary events only"
            }

            24 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : processing secondary node"
            }

            25 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : eventType hasExecuted"
            }

            26 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : node not matched checking for other path"
            }

            27 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : node matched, checking for next nodes"
            }

            // Kind 28 is the last explicit case; the else branch after it covers every remaining
            // Int, so invoke never throws for an unexpected kind.
            28 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getFilterObject() : "
            }

            else -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getSecondaryNodeFilters() : "
            }
        }
    }
}
