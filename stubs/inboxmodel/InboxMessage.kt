/*
 * Stands in for the marketing SDK's inbox message (not served): its id, campaign, whether it was
 * clicked, and the notification payload it came with.
 */
package inboxmodel

import org.json.JSONObject

class InboxMessage(val id: Long, val campaignId: String, var isClicked: Boolean, val payload: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): InboxMessage = InboxMessage(
            json.optLong("id", -1L), json.optString("campaignId"), json.optBoolean("isClicked"),
            json.optJSONObject("payload") ?: JSONObject()
        )
    }
}
