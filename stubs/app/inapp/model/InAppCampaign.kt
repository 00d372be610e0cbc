/*
 * Stands in for the marketing SDK's in-app campaign and its stats record (not served): the campaign id,
 * and the stats JSON written for it.
 */
package app.inapp.model

import org.json.JSONObject

data class InAppCampaign(val campaignId: String) {
    /** The campaign's name, its context, and the template JSON it was served with. */
    var campaignName: String = ""
    var campaignContext: campaign.CampaignContext? = null
    var payload: JSONObject = JSONObject()
    /** The screen orientation it was shown in. */
    var orientation: models.ScreenOrientation = models.ScreenOrientation.PORTRAIT
}

data class StringPadder(val stats: JSONObject)
