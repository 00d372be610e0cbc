/*
 * Returns the fixed LocalRepositoryImpl log prefix for one repository operation, selected by
 * caseIndex when the callback is invoked. It appends no campaign or path data to the text.
 */
package app.triggerlog

import app.callback.SdkHandler
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class LocalRepositoryLogSupplier(
    val owner: SdkHandler,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    /**
     * Indices 0 to 6 follow alphabetical method order, so a case inserted mid-list would shift
     * every later index. Any other value, including 7 and negatives, reports
     * updateExpiryTimeForCampaign().
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl deleteAllCampaignsForModule() : "
        1 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl deleteCampaign() : "
        2 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl getActiveCampaignsForModule() : "
        3 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl getAllCampaignIdsForModule() : "
        4 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl isCampaignPathExist() : "
        5 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl saveCampaignForModule() : "
        6 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateCampaignForModule() : "
        else -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateExpiryTimeForCampaign() : "
    }
}
