/*
 * Builds deferred log lines for ModuleCacheManager calls that take only a module. A type code
 * picks the operation name, and the module's string form is appended only when the message is
 * invoked.
 */
package app.trigger.log

import campaign.CampaignModule

internal class ModuleCacheManagerMessage(
    val mamager: ModuleCacheManager,
    private val module: CampaignModule,
    private val messageType: Int
) : Function0<String> {

    /**
     * ModuleCacheManager passes codes 1–5. Any code outside 0–4, such as the 5 from
     * removePendingCache, logs the removePendingCache text.
     */
    override fun invoke() = when (messageType) {
        0 -> "TriggerEvaluator_1.4.0_ModuleCacheManager addModuleForCampaignEvaluation() : module = $module"
        1 -> "TriggerEvaluator_1.4.0_ModuleCacheManager deleteCache() : module = $module"
        2 -> "TriggerEvaluator_1.4.0_ModuleCacheManager getCampaignPath() : module = $module"
        3 -> "TriggerEvaluator_1.4.0_ModuleCacheManager getPendingCampaigns() : module = $module"
        4 -> "TriggerEvaluator_1.4.0_ModuleCacheManager isEvaluationPathAvailable() : module = $module"
        else -> "TriggerEvaluator_1.4.0_ModuleCacheManager removePendingCache() : module = $module"
    }
}
