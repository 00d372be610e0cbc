/*
 * Formats one of five trigger-evaluation messages around a JSONObject: kinds 0 to 3 pick a
 * specific message, and any other kind gives the "built condition" one.
 */
package app.trigger.log

import app.dispatch5.TaskDispatcher
import callback.HKCallback
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class TriggerJsonLog(
    val source: TaskDispatcher,
    val value: JSONObject,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        // The object is embedded through its toString when invoke runs, so changes made to the
        // same JSONObject after construction show up in the message.
        return when (kind) {

            0 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildCampaignTriggeredPath() : trigger = $value"
            }

            1 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildPrimaryTriggeredPath() : trigger = $value"
            }

            2 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredPath() : trigger = $value"
            }

            3 -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildTriggerCondition() : primaryCondition = $value"
            }

            else -> {
                "TriggerEvaluator_1.4.0_CampaignPathManager buildTriggerCondition() : built condition $value"
            }
        }
    }
}
