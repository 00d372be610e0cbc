/*
 * Stands in for the marketing SDK's test in-app session data (not served): the test campaign with its
 * attributes, start time and test version.
 */
package app.inapp

import org.json.JSONObject

data class CampaignDetails(val campaignId: String, val campaignAttributes: JSONObject, val time: Long, val nortaVanVersion: String) {
    companion object {
        /** Reads what `InAppEventSerializer.toJson` wrote; null when the text holds no campaign. */
        @JvmStatic fun fromJson(text: String?): CampaignDetails? = try {
            JSONObject(text!!).let {
                CampaignDetails(it.getString("campaign_id"), it.optJSONObject("campaign_attributes") ?: JSONObject(), it.getLong("session_start_time"), it.optString("test_inapp_version"))
            }
        } catch (e: Exception) { null }
    }
}
