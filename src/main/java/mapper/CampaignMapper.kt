/*
 * Maps a shown native in-app campaign to the nudge record the view handler keeps for it: the
 * instance, the campaign id, the id of its primary container's view, its orientations and position.
 */
package mapper

import core.model.SdkInstance
import models.CampaignPayload
import models.NativeCampaignPayload
import nudge.NudgeCampaign

object CampaignMapper {
    @JvmStatic
    fun toNudgeCampaign(sdkInstance: SdkInstance, campaign: CampaignPayload): NudgeCampaign {
        val nativeCampaign = campaign as NativeCampaignPayload
        return NudgeCampaign(
            sdkInstance.instanceMeta.instanceId, campaign.campaignId, nativeCampaign.primaryContainer.id,
            campaign.supportedOrientations, nativeCampaign.position
        )
    }
}
