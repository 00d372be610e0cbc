/*
 * The trigger evaluator's path manager: stores each campaign's trigger path in the
 * TRIGGERED_CAMPAIGN_PATHS table through the local repository it is given, one per app id.
 */
package repository

import app.dispatch5.TaskDispatcher
import app.inapp.campaign.TriggerCampaignEntity
import campaign.CampaignModule
import campaign.CampaignPathInfo
import core.model.SdkInstance

/** The stored trigger paths, in the TRIGGERED_CAMPAIGN_PATHS table, one row per campaign. */
interface TriggerLocalRepository {
    fun isCampaignPathExists(campaignId: String): Boolean
    fun getCampaignIds(module: CampaignModule): List<String>
    fun deleteCampaigns(module: CampaignModule)
    fun getCampaignPaths(module: CampaignModule): List<TriggerCampaignEntity>
    fun updateCampaign(campaign: TriggerCampaignEntity)
    fun deleteCampaign(campaignId: String)
    fun insertCampaignPath(campaign: TriggerCampaignEntity)
    fun updateExpiry(expiryTime: Long, campaignId: String)
}

/** Works on CampaignPathInfo and keeps rows with the path as its trigger JSON. */
class CampaignRepository(val sdkInstance: SdkInstance, private val localRepository: TriggerLocalRepository) {
    fun isCampaignPathExists(campaignId: String): Boolean = localRepository.isCampaignPathExists(campaignId)
    fun getCampaignIds(module: CampaignModule): List<String> = localRepository.getCampaignIds(module)
    fun deleteCampaigns(module: CampaignModule) = localRepository.deleteCampaigns(module)
    fun deleteCampaign(campaignId: String) = localRepository.deleteCampaign(campaignId)
    fun updateExpiry(expiryTime: Long, campaignId: String) = localRepository.updateExpiry(expiryTime, campaignId)

    fun getCampaignPaths(module: CampaignModule): List<CampaignPathInfo> = localRepository.getCampaignPaths(module).map {
        CampaignPathInfo(it.campaignModule, it.campaignId, it.campaignExpiryTime, TaskDispatcher(sdkInstance).parseTriggerNodes(it.campaignPath),
            it.primaryEventTime, it.allowedDurationForSecondaryCondition, it.jobId, it.lastPerformedPrimaryEvent)
    }

    fun updateCampaign(campaign: CampaignPathInfo) = localRepository.updateCampaign(toEntity(campaign))

    fun insertCampaignPath(campaign: CampaignPathInfo) = localRepository.insertCampaignPath(toEntity(campaign))

    private fun toEntity(path: CampaignPathInfo) = TriggerCampaignEntity(path.campaignId, path.campaignModule,
        TaskDispatcher(sdkInstance).buildTriggerJson(path), path.primaryEventTime, path.campaignExpiryTime,
        path.allowedDurationForSecondaryCondition, path.jobId, path.lastPerformedPrimaryEvent)
}
