/*
 * The push module's local storage of campaigns and push state: stored campaigns by id, the ids of
 * campaigns already shown, the last shown one, the opt-out and log flags and the permission request count.
 */
package pushbase.messages

import android.os.Bundle
import model.CampaignPayload

interface UserSession {
    fun clearCampaignData()
    fun getCampaign(campaignId: String): CampaignPayload
    fun getPermissionRequestCount(): Int
    fun updateMessageClicked(bundle: Bundle): Int
    fun getLastShownCampaignId(): String
    fun isPushEnabled(): Boolean
    fun saveCampaign(campaign: CampaignPayload): Long
    fun insertCampaignId(campaignId: String): Long
    fun setOptOut(optOut: Boolean)
    fun setLastShownCampaignId(campaignId: String)
    fun addPermissionRequestCount(count: Int)
    fun hasCampaign(campaignId: String): Boolean
    fun storeLogStatus(isEnabled: Boolean)
    fun isStorageEnabled(): Boolean

    /** The stored campaign, or null when none is stored under [campaignId]. */
    fun getPayload(campaignId: String): CampaignPayload? = if (hasCampaign(campaignId)) getCampaign(campaignId) else null
}
