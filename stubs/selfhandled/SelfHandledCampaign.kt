/*
 * Stands in for the marketing SDK's self-handled campaign models (not served): the campaign the app
 * renders itself (its payload, dismiss interval and display rules) and the data handed to the
 * app's listener with it. Written from the caller SdkHandler (the test in-app kind).
 */
package selfhandled

import account.AccountMeta
import app.lifecycle.CampaignData
import campaign.DisplayRules

data class SelfHandledCampaign(val payload: String, val dismissInterval: Long, val displayRules: DisplayRules)

data class SelfHandledCampaignData(val campaignData: CampaignData, val accountMeta: AccountMeta, val campaign: SelfHandledCampaign)

/** The data of several self-handled campaigns, handed to the app's listener together. */
data class SelfHandledCampaignsData(val campaigns: List<SelfHandledCampaignData>)
