/*
 * Builds a LocalRepositoryImpl log message that embeds the trigger campaign entity's string form,
 * produced when invoked.
 */
package app.triggerlog

import app.callback.SdkHandler
import app.inapp.campaign.TriggerCampaignEntity
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class LocalRepositoryCampaignSaveLogSupplier(
    val owner: SdkHandler,
    val campaign: TriggerCampaignEntity,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    /**
     * Index 0 labels the entry as a save; any other index labels it as an update of the same
     * entity.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl saveCampaignForModule() : $campaign"
        else -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateCampaignForModule() : $campaign"
    }
}
