/*
 * Stands in for the marketing SDK's in-app render state (not served): the campaign being rendered, the
 * ones queued behind it, and the log line of the in-app session switched on or off.
 */
package app.state

import models.CampaignPayload
import java.util.Collections

object CampaignRenderState {
    @JvmStatic @Volatile var currentCampaign: CampaignPayload? = null
    @JvmStatic val queuedCampaigns: MutableList<CampaignPayload> = Collections.synchronizedList(ArrayList())

    @JvmStatic fun addCampaign(campaign: CampaignPayload) { queuedCampaigns.add(campaign) }
}

class SessionLog(private val owner: Any?, private val state: Boolean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "InApp_InAppController setSessionActive(): step $kind, active: $state"
}
