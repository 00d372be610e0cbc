/*
 * Reports the isNodeMarked flag for primary node marking (kind 0) or secondary node marking (any
 * other kind).
 */
package app.trigger.log

import app.dispatch5.TaskDispatcher
import callback.HKCallback
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NodeMarkedLog(
    val source: TaskDispatcher,
    val value: Ref.BooleanRef,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        return when (kind) {

            // element is read when invoke runs, so if the BooleanRef is set to true after
            // construction, the message says isNodeMarked = true.
            0 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingPrimaryNodesForEvent() : isNodeMarked = ${value.element}"
            }

            else -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : isNodeMarked = ${value.element}"
            }
        }
    }
}
