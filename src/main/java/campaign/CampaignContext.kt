/*
 * A campaign's "campaign_context": its cid, the JSON as given, and the same values as a map.
 */
package campaign

import org.json.JSONObject

data class CampaignContext(val formattedCampaignId: String, val payload: JSONObject, val attributes: Map<String, Any>)
