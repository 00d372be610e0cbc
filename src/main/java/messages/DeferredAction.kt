/*
 * Builds deferred log lines of the trigger evaluator for calls that carry one value: the kind
 * picks the caller and operation, and the value's string form is added only when the message is
 * invoked. Kinds 8 and 9: the event processor (owner) with the processed event, and the attributes
 * the evaluations returned; 10: the refresh task with the parsed trigger; 11 and 15: the module's
 * evaluation cache and the cache manager adding a campaign path.
 */
package messages

class DeferredAction(private val kind: Int, private val owner: Any?, private val value: Any?) : Function0<String> {
    override fun invoke(): String = when (kind) {
        8 -> "TriggerEvaluator_1.4.0_EventProcessor processEvent() : processed event = $value"
        9 -> "TriggerEvaluator_1.4.0_EventProcessor processEvent() : evaluated attributes = $value"
        10 -> "TriggerEvaluator_1.4.0_CampaignRefreshTask refreshCampaignPaths() : trigger = $value"
        11 -> "TriggerEvaluator_1.4.0_EvaluationCache addCampaign() : campaign = $value"
        13 -> "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredPath() : nodes = $value" // the path manager's group nodes
        else -> "TriggerEvaluator_1.4.0_ModuleCacheManager addCampaign() : campaign = $value"
    }
}
