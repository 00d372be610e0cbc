/*
 * Stands in for the marketing SDK's in-app event recorder (not served): per SDK instance, the campaigns
 * marked shown, the nudge positions asked for and the test-session events, and a test campaign's JSON.
 */
package app.serializer

import app.inapp.CampaignDetails
import core.model.SdkInstance
import org.json.JSONObject

object InAppEventSerializer {
    private val shown = HashMap<String, MutableSet<String>>()
    private val nudgeRequests = HashMap<String, MutableList<Any?>>()
    private val events = HashMap<String, MutableList<Any?>>()

    @JvmStatic fun setShown(sdkInstance: SdkInstance, campaignId: String) { synchronized(shown) { shown.getOrPut(sdkInstance.instanceMeta.appId) { LinkedHashSet() }.add(campaignId) } }
    @JvmStatic fun isShown(sdkInstance: SdkInstance, campaignId: String): Boolean = synchronized(shown) { shown[sdkInstance.instanceMeta.appId]?.contains(campaignId) == true }
    @JvmStatic fun logNudgeRequest(sdkInstance: SdkInstance, position: Any?) { synchronized(nudgeRequests) { nudgeRequests.getOrPut(sdkInstance.instanceMeta.appId) { ArrayList() }.add(position) } }
    @JvmStatic fun track(sdkInstance: SdkInstance, event: Any?) { synchronized(events) { events.getOrPut(sdkInstance.instanceMeta.appId) { ArrayList() }.add(event) } }
    @JvmStatic fun events(sdkInstance: SdkInstance): List<Any?> = synchronized(events) { events[sdkInstance.instanceMeta.appId].orEmpty().toList() }

    @JvmStatic fun toJson(details: CampaignDetails): JSONObject = JSONObject()
        .put("campaign_id", details.campaignId).put("campaign_attributes", details.campaignAttributes)
        .put("session_start_time", details.time).put("test_inapp_version", details.nortaVanVersion)
}
