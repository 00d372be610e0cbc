/*
 * Stands in for the marketing SDK's in-app campaign and its stats record (not served): the campaign id,
 * and the stats JSON written for it.
 */
package app.inapp.model

import org.json.JSONObject

data class InAppCampaign(val campaignId: String)

data class StringPadder(val stats: JSONObject)
