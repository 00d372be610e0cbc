/*
 * Builds an UpdateCampaignState log message when invoked, with the text selected by caseIndex.
 */
package app.zallarix

import callback.HKCallback
import app.inapp3.UpdateCampaignStateTask
import kotlin.jvm.internal.Lambda

class UpdateCampaignStateLogSupplier(
    val owner: UpdateCampaignStateTask,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any = when (caseIndex) {
        // Case 0 reads owner's state and campaignId when invoked, not at construction; for
        // example, a state printing as ACTIVE with id c1 gives "... Update State: ACTIVE,
        // Campaign-id:c1".
        0 -> "InApp_8.8.1_UpdateCampaignState update() : Update State: " + owner.updateType + ", Campaign-id:" +
            owner.campaignId
        1 -> "InApp_8.8.1_UpdateCampaignState update() : Expected template type was self-handled. Not a self handled campaign will ignore update."
        else -> "InApp_8.8.1_UpdateCampaignState update() : "
    }
}
