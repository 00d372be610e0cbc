/*
 * The trigger evaluator's lazy log text about one value, picked by kind: 8 the processed event, 9
 * the evaluation results, 10 the parsed trigger of a campaign, 11 and 15 a campaign path being added
 * (to the module's cache and to the cache manager). The owner is the object that logs.
 */
package app.deferred

class DeferredAction(private val kind: Int, private val owner: Any?, private val value: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        8 -> "TriggerEvaluator_CampaignEvaluator onEventPerformed() : processed event: $value"
        9 -> "TriggerEvaluator_CampaignEvaluator onEventPerformed() : evaluation result: $value"
        10 -> "TriggerEvaluator_CampaignRefreshTask refreshCampaigns() : parsed trigger: $value"
        11 -> "TriggerEvaluator_EvaluationCache addCampaign() : campaign path: $value"
        else -> "TriggerEvaluator_ModuleCacheManager addCampaign() : campaign path: $value"
    }
}
