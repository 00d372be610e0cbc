/*
 * Builds log text for the view handler's show path from an in-app campaign and a case index. Every
 * message embeds the campaign's campaignId, so one instance per campaign and step gives a
 * traceable line. The fields are read only when invoke() runs, so the text shows the campaign's
 * values at that moment.
 */
package app.inapp3

import models.CampaignPayload
import callback.HKCallback
import kotlin.jvm.internal.Lambda
import messaging.render.ApiManager

internal class ViewHandlerLogMessage(
    private val viewHandler: ApiManager,
    private val campaign: CampaignPayload,
    private val caseIndex: Int,
) : Lambda<Any>(0), HKCallback {
    /**
     * Indices 0 to 8 each return their own string, and every other index returns the showInApp()
     * attempt message.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : Attaching campaign: ${campaign.campaignId}"
        1 -> "InApp_8.8.1_ViewHandler addInAppToViewHierarchy(): another campaign visible, cannot show campaign ${campaign.campaignId}"
        2 -> "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : Cannot show campaign: ${campaign.campaignId} , Max nudges display limit has reached."
        // Index 3 also reads campaign.delay, which is logged as the auto-dismiss interval next to
        // the id.
        3 -> "InApp_8.8.1_ViewHandler autoDismissInAppIfRequired() : adding auto dismiss for ${campaign.campaignId} with interval ${campaign.dismissInterval}"
        4 -> "InApp_8.8.1_ViewHandler buildAndShowInApp() : Building campaign, campaignId: ${campaign.campaignId}"
        5 -> "InApp_8.8.1_ViewHandler buildAndShowInApp() : Building View for InApp Campaign with Id: ${campaign.campaignId}"
        6 -> "InApp_8.8.1_ViewHandler canShowInApp(): Another campaign visible,cannot show campaign ${campaign.campaignId}"
        7 -> "InApp_8.8.1_ViewHandler canShowInApp(): will evaluate for campaign ${campaign.campaignId}"
        8 -> "InApp_8.8.1_ViewHandler canShowInApp(): success for campaign ${campaign.campaignId}"
        else -> "InApp_8.8.1_ViewHandler showInApp() : Will try to show in-app. Campaign id: ${campaign.campaignId}"
    }
}
