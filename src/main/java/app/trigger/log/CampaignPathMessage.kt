/*
 * Lazily formats log lines for ModuleCacheManager calls that take a module plus one string.
 * Depending on the type code, that string is labelled either campaignId or event.
 */
package app.trigger.log

import campaign.CampaignModule

internal class CampaignPathMessage(
    val mamager: ModuleCacheManager,
    private val module: CampaignModule,
    private val campaignId: String,
    private val messageType: Int
) : Function0<String> {

    /**
     * getCampaign passes code 0. Codes 1 and 2 label the string as an event, and any code other
     * than 0–2 logs the removeCampaignFromCache text.
     */
    override fun invoke() = when (messageType) {
        0 -> "TriggerEvaluator_1.4.0_ModuleCacheManager getCampaignPath() : module = $module" +
                ", campaignId = $campaignId"
        1 -> "TriggerEvaluator_1.4.0_ModuleCacheManager getCampaignsForPrimaryEvent() : module = $module" +
                ", event = $campaignId"
        2 -> "TriggerEvaluator_1.4.0_ModuleCacheManager getCampaignsForSecondaryEvent() : module = $module" +
                ", event = $campaignId"
        else -> "TriggerEvaluator_1.4.0_ModuleCacheManager removeCampaignFromCache() : module = $module" +
                ", campaignId = $campaignId"
    }
}
