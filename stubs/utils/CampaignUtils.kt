/*
 * Stands in for the marketing SDK's campaign helpers (not served): a new unique id for a batch of test
 * in-app data points; the dismiss of a shown nudge tracked as an event (its campaign id and what dismissed it).
 */
package utils

import java.util.UUID

object CampaignUtils {
    @JvmStatic fun createId(): String = UUID.randomUUID().toString()

    @JvmStatic fun trackCampaignDismissed(context: android.content.Context, sdkInstance: core.model.SdkInstance, campaign: nudge.NudgeCampaign, source: String) =
        checks.CoreHelper.trackEvent(context, sdkInstance, "in_app_dismissed",
            events.EventProperties(5, 0.toByte()).addAttribute(campaign.campaignId, "campaign_id").addAttribute(source, "source"))
}
