/*
 * Carries out one SDK lifecycle step, picked by an integer code: a foreground periodic flush, a
 * background sync, the app-open in-app sync, clearing the in-app session, showing one in-app
 * campaign, the nudge app-close hook, or a config sync. Each run builds its own helpers from the
 * context and SDK instance it was given. Nothing is kept between runs. The in-app branches (codes
 * 2, 3 and 4) catch any Throwable and log it at level 1, so failures there do not leave run(); the
 * other branches do not catch.
 */
package app.core.logging

import android.content.Context
import app.callback.SdkHandler
import app.inapp2.getCurrentTimeSeconds
import app.zallarix.AppOpenHandlerLogSupplier
import app.inapp3.InAppSdkHelper
import app.inapp3.getCampaignState
import app.inapp3.getController
import inapp.campaign.loadCampaignPayload
import inapp.campaign.inAppManager
import inapp.campaign.getEligibleCampaigns
import app.inapp3.showCampaign
import app.inapp3.ModuleUtils
import app.inapp3.ViewBuilderLogMessage
import inapp.CampaignFetchLogMessage
import app.inapp3.InAppControllerLog as InAppLogMessage
import compliance.SdkComponentProvider
import core.model.SdkInstance
import inapp.cache.CampaignState
import inapp.campaign.InAppController
import app.payload.SyncType as TriggerType

// Runs one of several SDK lifecycle tasks, selected by taskType.
class LifecycleSyncTask(private val context: Context, private val sdkInstance: SdkInstance, private val taskType: Int) : Runnable {

    /**
     * Only reorders the arguments for callers that pass the SDK instance first. It delegates to
     * the primary constructor, so the task it builds is the same.
     */
    constructor(sdkInstance: SdkInstance, context: Context, taskType: Int) : this(context, sdkInstance, taskType)

    override fun run() {
        // Any code outside 0–5, for example 7 or -1, falls through to the else branch and syncs
        // config.
        when (taskType) {
            0 -> {
                SdkComponentProvider.getStorageProvider(sdkInstance).periodicFlush(context, BalanceCallback.APP_FOREGROUND_PERIODIC_FLUSH)
            }
            1 -> {
                // Passes the application context rather than the context the task was built with.
                BackgroundSyncHelper.backgroundSync(context.applicationContext, sdkInstance, BalanceCallback.APP_BACKGROUND)
            }
            2 -> {
                val sdkHandler = SdkHandler(context, sdkInstance)
                // The cast sits outside the try block, so a repository of another type throws out
                // of run() and is not logged.
                val controller = sdkHandler.repository as CampaignState
                try {
                    sdkInstance.logger.log(message = AppOpenHandlerLogSupplier(sdkHandler, 1))
                    val currentTimeSeconds = getCurrentTimeSeconds()
                    // HTML campaigns sync again only once more than 900 seconds have passed since
                    // the stored sync time. With a last sync at 1000, a time of 1901 syncs because
                    // 1900 < 1901, while 1900 does not.
                    if (controller.localRepository.getLastSyncTime() + 900 < currentTimeSeconds) {
                        sdkHandler.syncHtmlCampaigns()
                        // Stores the time read before the sync, so the next 900-second window
                        // counts from when this sync started.
                        controller.storeLastSyncTime(currentTimeSeconds)
                    }
                    // Session restore and the app-open campaign sync run on every app open,
                    // whether or not the HTML sync above was throttled.
                    InAppSdkHelper.getController(sdkInstance).restoreSession(context)
                    InAppSdkHelper.getController(sdkInstance).syncCampaigns(context, TriggerType.APP_OPEN, null)
                } catch (e: Throwable) {
                    val primary = AppOpenHandlerLogSupplier(sdkHandler, 2)
                    sdkInstance.logger.log(level = 1, message = primary, throwable = e)
                }
            }
            3 -> {
                val syncHandler = InAppSdkHelper.getController(sdkInstance)
                try {
                    val campaignState = InAppSdkHelper.getCampaignState(context, syncHandler.sdkInstance)
                    // The session is cleared and the cache flushed only when the module is
                    // enabled; otherwise the branch does nothing.
                    if (ModuleUtils.isModuleEnabled(context, syncHandler.sdkInstance)) {
                        syncHandler.resetCampaignState(context)
                        campaignState.flushCache()
                    }
                } catch (e: Throwable) {
                    val primary = InAppLogMessage(syncHandler, 4)
                    syncHandler.sdkInstance.logger.log(level = 1, message = primary, throwable = e)
                }
            }
            4 -> {
                val syncController = InAppController(context, sdkInstance, 5)
                try {
                    sdkInstance.logger.log(message = ViewBuilderLogMessage(syncController, 8))
                    // When in-app is disabled, the branch ends without logging anything further.
                    if (ModuleUtils.isInAppEnabled(context, sdkInstance)) {
                        ModuleUtils.initModule(context, sdkInstance)
                        // Picks from the cached campaigns that pass the display rules. A null result
                        // logs and ends the branch before any fetch.
                        val selectedCampaignMeta = syncController.selectCampaign(syncController.getEligibleCampaigns(InAppSdkHelper.getInAppCache(sdkInstance).dismissedCampaigns))
                        if (selectedCampaignMeta == null) {
                            sdkInstance.logger.log(level = 1, message = ViewBuilderLogMessage(syncController, 12))
                            return
                        }
                        sdkInstance.logger.log(message = CampaignFetchLogMessage(syncController, selectedCampaignMeta, 3))
                        val inAppCampaign = syncController.loadCampaignPayload(selectedCampaignMeta, null)
                        if (inAppCampaign == null) {
                            sdkInstance.logger.log(level = 1, message = ViewBuilderLogMessage(syncController, 11))
                            return
                        }
                        // Self-handled campaigns go to scheduleDelayedInApp and are not shown
                        // here; all others fall through to the view handler's showCampaign.
                        if (ModuleUtils.isSelfHandled(selectedCampaignMeta)) {
                            sdkInstance.logger.log(message = ViewBuilderLogMessage(syncController, 9))
                            InAppSdkHelper.getController(sdkInstance).scheduleDelayedInApp(context, selectedCampaignMeta, inAppCampaign, null)
                            return
                        }
                        syncController.inAppManager.viewHandler.showCampaign(context, selectedCampaignMeta, inAppCampaign)
                    }
                } catch (e: Throwable) {
                    // Catches every failure in this branch, including a failed cast of the
                    // storage, and logs it at level 1.
                    sdkInstance.logger.log(level = 1, message = ViewBuilderLogMessage(syncController, 10), throwable = e)
                }
            }
            5 -> {
                InAppSdkHelper.getController(sdkInstance).onAppClosed(context)
            }
            else -> {
                SdkComponentProvider.getConfigController(context, sdkInstance).syncConfig(context, 3600000L)
            }
        }
    }
}
