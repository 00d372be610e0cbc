/*
 * Builds a LocalRepositoryImpl log message that ends with the campaign module's string form,
 * rendered when the callback is invoked.
 */
package app.triggerlog

import app.callback.SdkHandler
import callback.HKCallback
import campaign.CampaignModule
import kotlin.jvm.internal.Lambda

class LocalRepositoryCampaignLogSupplier(
    val owner: SdkHandler,
    val campaign: CampaignModule,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any = when (caseIndex) {
        // Only index 0 names deleteAllCampaignsForModule(); every other index reports
        // getActiveCampaignsForModule().
        0 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl deleteAllCampaignsForModule() : $campaign"
        else -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl getActiveCampaignsForModule() : $campaign"
    }
}
