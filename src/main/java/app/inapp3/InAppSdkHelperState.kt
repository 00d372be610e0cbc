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
    instanceStates.getOrPut("controller:" + sdkInstance.instanceMeta.appId) {
        // A screen show or a self-handled request that came before the campaigns were synced is replayed once they are.
        InAppManager(sdkInstance).also { manager ->
            manager.campaignSyncer.h.add(Runnable {
                val activity = ActivityTracker.currentActivity() ?: return@Runnable
                // The screen was recorded when the show was deferred, so the show task is posted here.
                if (manager.isShowPending) { manager.isShowPending = false
                    sdkInstance.executor.post(jobs.SyncJob("INAPP_SHOW_TASK", true, app.core.logging.LifecycleSyncTask(activity.applicationContext, sdkInstance, 4))) }
                val listener = app.inapp.InAppInstanceProvider.getCache(sdkInstance).pendingCampaigns.get()
                if (manager.isSelfHandledPending && listener != null) { manager.isSelfHandledPending = false; manager.showInApp(activity, listener) }
            })
        }
    } as InAppManager
}

/** The instance's test in-app event processor, made on first request. */
fun InAppSdkHelper.getNortaVanEventProcessor(sdkInstance: SdkInstance): app.inapp.NortaVanEventProcessor = synchronized(instanceStates) {
    instanceStates.getOrPut("nortaVan:" + sdkInstance.instanceMeta.appId) { app.inapp.NortaVanEventProcessor(sdkInstance) }
        as app.inapp.NortaVanEventProcessor
}

/** The instance's test in-app session helper (stores, batches and sends the session's events), made on first request. */
internal fun InAppSdkHelper.getSessionHelper(sdkInstance: SdkInstance): app.inapp.InAppSyncHelper = synchronized(instanceStates) {
    instanceStates.getOrPut("sessionHelper:" + sdkInstance.instanceMeta.appId) { app.inapp.InAppSyncHelper(sdkInstance) } as app.inapp.InAppSyncHelper
}

/** Syncs the campaigns again when one of the cached synced campaigns has expired. */
fun ModuleUtils.refreshCampaignsIfNeeded(context: Context, sdkInstance: SdkInstance) {
    val cache = InAppSdkHelper.getInAppCache(sdkInstance)
    val now = System.currentTimeMillis()
    if ((cache.selfHandledCampaigns + cache.campaignsByPosition.values.flatten()).any { it.campaignMeta.expiryTime < now }) {
        InAppSdkHelper.getController(sdkInstance).refreshCampaigns(context)
    }
}
