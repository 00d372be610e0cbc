/*
 * Stands in for the marketing SDK's in-app mappers (not served): a served campaign mapped to its payload
 * (template kind, dismiss interval, type and orientations read from its JSON), and a test-session event
 * turned into the job that records it.
 */
package app.mapper

import android.content.Context
import app.events.SessionEvent
import app.inapp.model.InAppCampaign
import app.serializer.InAppEventSerializer
import campaign.CampaignContext
import core.model.SdkInstance
import enums.InAppType
import jobs.SyncJob
import models.CampaignPayload
import models.ScreenOrientation
import org.json.JSONObject

object CampaignPayloadMapper {
    @JvmStatic fun map(sdkInstance: SdkInstance, campaign: InAppCampaign): CampaignPayload {
        val json = campaign.payload
        val orientations = json.optJSONArray("orientations")?.let { array ->
            (0 until array.length()).map { ScreenOrientation.valueOf(array.getString(it).uppercase()) }.toSet()
        } ?: setOf(ScreenOrientation.PORTRAIT)
        return CampaignPayload(
            campaign.campaignId, campaign.campaignName, json.optString("template_type"), json.optLong("dismiss_interval"), json,
            campaign.campaignContext ?: CampaignContext(campaign.campaignId, JSONObject(), emptyMap()),
            if (json.optString("inapp_type").equals("HTML", true)) InAppType.HTML else InAppType.NATIVE, orientations
        )
    }
}

object NudgeLauncher {
    @JvmStatic fun launch(context: Context, sdkInstance: SdkInstance, event: SessionEvent): SyncJob =
        SyncJob("INAPP_TEST_SESSION_EVENT_TASK", false, Runnable { InAppEventSerializer.track(sdkInstance, event) })
}
