/*
 * InAppSdkHelper's in-app repository, controller and test in-app event processor per SDK instance,
 * kept apart from InAppSdkHelper because they need classes of the SDK group.
 */
package app.inapp3

import android.content.Context
import core.model.SdkInstance
import inapp.cache.CampaignState

/** The instance's in-app repository, made on first request. */
fun InAppSdkHelper.getCampaignState(context: Context, sdk: SdkInstance): CampaignState = synchronized(instanceStates) {
    instanceStates.getOrPut("campaignState:" + sdk.instanceMeta.appId) {
        CampaignState(context.applicationContext ?: context, sdk)
    } as CampaignState
}

/** The instance's in-app controller, made on first request. */
fun InAppSdkHelper.getController(sdkInstance: SdkInstance): InAppManager = synchronized(instanceStates) {
    instanceStates.getOrPut("controller:" + sdkInstance.instanceMeta.appId) { InAppManager(sdkInstance) } as InAppManager
}

/** The instance's test in-app event processor, made on first request. */
fun InAppSdkHelper.getNortaVanEventProcessor(sdkInstance: SdkInstance): app.inapp.NortaVanEventProcessor = synchronized(instanceStates) {
    instanceStates.getOrPut("nortaVan:" + sdkInstance.instanceMeta.appId) { app.inapp.NortaVanEventProcessor(sdkInstance) }
        as app.inapp.NortaVanEventProcessor
}
