/*
 * Stands in for the marketing SDK's in-app lifecycle data (not served): a campaign's context, id and name,
 * that data with the account it belongs to, and both with the activity it was shown on, as handed to the
 * app's lifecycle listeners.
 */
package app.lifecycle

import android.app.Activity
import campaign.CampaignContext

data class CampaignData(val campaignContext: CampaignContext?, val campaignId: String, val campaignName: String)

data class InAppCampaignInfo(val campaignData: CampaignData, val accountMeta: String)

data class InAppLifecycleData(val activity: Activity, val campaignInfo: InAppCampaignInfo)

/** Told when an in-app campaign is shown or dismissed. */
fun interface InAppLifecycleListener {
    fun onLifecycleEvent(type: Any?, data: InAppLifecycleData)
}
