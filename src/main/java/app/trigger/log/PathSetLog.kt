/*
 * Formats path-set messages: kind 0 prints the whole set through its toString, while kind 1 and
 * every other kind print only its size.
 */
package app.trigger.log

import app.dispatch5.TaskDispatcher
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class PathSetLog(
    val source: TaskDispatcher,
    val value: Set<*>,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        return when (kind) {

            0 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildTriggerCondition() : paths = $value"
            }

            // For a set holding three paths, this yields "pathNode size = 3".
            1 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getLastNodesForPath() : pathNode size = ${value.size}"
            }

            else -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager getLastNodesForPath() : last size = ${value.size}"
            }
        }
    }
}
