/*
 * The trigger evaluator's path manager: stores each campaign's trigger path in the
 * TRIGGERED_CAMPAIGN_PATHS table through the local repository it is given, one per app id.
 */
package repository

import campaign.CampaignModule
import campaign.CampaignPathInfo
import core.model.SdkInstance

/** The stored trigger paths, in the TRIGGERED_CAMPAIGN_PATHS table. */
interface TriggerLocalRepository {
    fun isCampaignPathExists(campaignId: String): Boolean
    fun getCampaignIds(module: CampaignModule): List<String>
    fun deleteCampaigns(module: CampaignModule)
    fun getCampaignPaths(module: CampaignModule): List<CampaignPathInfo>
    fun updateCampaign(campaign: CampaignPathInfo)
    fun deleteCampaign(campaignId: String)
    fun insertCampaignPath(campaign: CampaignPathInfo)
    fun updateExpiry(expiryTime: Long, campaignId: String)
}

class CampaignRepository(val sdkInstance: SdkInstance, private val localRepository: TriggerLocalRepository) :
    TriggerLocalRepository by localRepository
