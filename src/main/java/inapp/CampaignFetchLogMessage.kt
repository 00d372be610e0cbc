/*
 * Log text of the in-app module controller about one campaign it works on, chosen by a case index;
 * every text names the campaign's id.
 */
package inapp

import callback.HKCallback
import campaign.CampaignSession

class CampaignFetchLogMessage(private val controller: Any?, private val campaign: CampaignSession, private val caseIndex: Int) : HKCallback {
    override fun invoke(): Any = when (caseIndex) {
        3 -> "InApp_8.8.1_InAppController showInAppOnAppOpen() : fetching the payload of campaign ${campaign.campaignMeta.id}"
        else -> "InApp_8.8.1_InAppController : campaign ${campaign.campaignMeta.id}"
    }
}
