/*
 * Stands in for the marketing SDK's campaign state update (not served), an int-kind task: kind 1 records
 * one state change (shown, clicked) of a campaign for an SDK instance: how often, and when last, and gives
 * the synced campaign in the instance's in-app cache that state.
 */
package app.inapp3

import android.content.Context
import app.events.StateUpdateType
import core.model.SdkInstance

class UpdateCampaignStateTask(
    val context: Context, val sdkInstance: SdkInstance, val updateType: StateUpdateType, val campaignId: String, val kind: Int
) : Runnable {
    data class CampaignState(val count: Int, val lastTime: Long)

    override fun run() {
        if (kind != 1) return
        val key = sdkInstance.instanceMeta.appId + "/" + campaignId + "/" + updateType
        synchronized(states) { states[key] = CampaignState((states[key]?.count ?: 0) + 1, System.currentTimeMillis()) }
        val cache = InAppSdkHelper.getInAppCache(sdkInstance)
        cache.dismissedCampaigns = cache.dismissedCampaigns.map { if (it.campaignMeta.id == campaignId) it.copy(campaignState = stateOf(sdkInstance, campaignId)) else it }
    }

    companion object {
        @JvmStatic val states = HashMap<String, CampaignState>()

        /** The campaign's state from its recorded shows and clicks. */
        @JvmStatic fun stateOf(sdkInstance: SdkInstance, campaignId: String): campaign.CampaignState = synchronized(states) {
            val key = sdkInstance.instanceMeta.appId + "/" + campaignId + "/"
            val shown = states[key + StateUpdateType.SHOWN]
            campaign.CampaignState(shown?.count?.toLong() ?: 0L, shown?.lastTime ?: 0L, states.containsKey(key + StateUpdateType.CLICKED))
        }
    }
}
