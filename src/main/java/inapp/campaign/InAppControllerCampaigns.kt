/*
 * The in-app campaign role (kind 5) of the push module's merged InAppController, as far as it needs
 * the SDK group: the instance's in-app manager, a synced campaign's payload, the display checks and
 * the data of the self-handled campaigns.
 */
package inapp.campaign

import account.AccountMeta
import app.inapp.InAppInstanceProvider
import app.inapp2.buildDevicePayload
import app.inapp2.getDeviceType
import app.inapp3.ActivityTracker
import app.inapp3.InAppManager
import app.inapp3.InAppSdkHelper
import app.inapp3.getCampaignState
import app.inapp3.getController
import app.lifecycle.CampaignData
import app.push.click.NotificationClickHandler
import campaign.CampaignSession
import campaignstatus.CampaignDisplayResult
import core.model.ObjectValueWrapper
import inapp.cache.InAppCache
import models.CampaignPayload
import models.SelfHandledCampaignPayload
import selfhandled.SelfHandledCampaign
import selfhandled.SelfHandledCampaignData
import selfhandled.SelfHandledCampaignsData

val InAppController.inAppManager: InAppManager get() = InAppSdkHelper.getController(sdkInstance)

/** The campaign's payload from the backend; null when it could not be had. */
fun InAppController.loadCampaignPayload(session: CampaignSession, triggerEvent: Any?): CampaignPayload? =
    (InAppSdkHelper.getCampaignState(context, sdkInstance)
        .fetchCampaign(session.campaignMeta.id, getDeviceType(context), buildDevicePayload(context, sdkInstance)) as? ObjectValueWrapper)
        ?.value as? CampaignPayload

/**
 * Whether the campaign may show on the screen [screenKey] now: not already visible as a nudge and
 * passing every display check (global delay after the last campaign shown in this process).
 */
fun InAppController.isEligible(session: CampaignSession, cache: InAppCache, screenKey: String): Boolean {
    if (session.campaignMeta.id in cache.visibleNudgeIds) return false
    val lastShown = InAppInstanceProvider.getCache(sdkInstance).shownCampaigns.values.maxOrNull() ?: 0L
    return NotificationClickHandler(sdkInstance, 0).evaluateCampaignDisplay(
        session, InAppSdkHelper.getInAppHelper(sdkInstance).inAppContext, screenKey, InAppGlobalState(0L, lastShown, System.currentTimeMillis()),
        context.resources.configuration.orientation, false, context
    ) == CampaignDisplayResult.SUCCESS
}

fun InAppController.getEligibleCampaigns(campaigns: List<CampaignSession>): List<CampaignSession> {
    val cache = InAppSdkHelper.getCache(sdkInstance)
    val screenKey = ActivityTracker.getCurrentScreenKey()
    return campaigns.filter { isEligible(it, cache, screenKey) }
}

/** The app-facing data of each campaign whose self-handled payload could be loaded. */
fun InAppController.getSelfHandledCampaignsData(campaigns: List<CampaignSession>): SelfHandledCampaignsData =
    SelfHandledCampaignsData(campaigns.mapNotNull { session ->
        (loadCampaignPayload(session, null) as? SelfHandledCampaignPayload)?.let {
            SelfHandledCampaignData(CampaignData(it.campaignContext, it.campaignId, it.campaignName), AccountMeta(sdkInstance.instanceMeta.appId),
                SelfHandledCampaign(it.payload, it.dismissInterval, session.campaignMeta.displayControl.rules))
        }
    })
