/*
 * Runs one of several startup and app-lifecycle jobs, chosen by the integer taskType given at
 * construction, so one Runnable class can be posted for each job. Types 0 and 2 walk every
 * instance from SdkInstanceManager: 0 refreshes pending metadata and reports an activity launch,
 * and 2 queues a batch sync job on each instance's task handler. Types 5 and 6 take
 * LifecycleManager.lock and recheck AppStateHolder.isForeground, so foreground and background work
 * never interleave and are skipped if the state has already flipped. Type 3 applies stored app
 * locales, type 7 hands a type 8 task to a new one-thread executor that is discarded once idle,
 * and every unlisted type registers startup.
 */
package app.inapp

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppLocalesStorageHelper
import androidx.profileinstaller.ProfileInstaller
import app.core.logging.BackgroundSyncHelper
import app.core.logging.LifecycleSyncTask
import app.core.logging.ReportsLogMessage
import app.inapp3.InAppSdkHelper
import app.inapp3.ModuleUtils
import app.inapp3.getCampaignState
import app.lifecycle.LifecycleManager
import app.lifecycle.LogMessageSupplier
import core.build.BuildFlags
import collection.WeakRefIterator
import com.adjust.sdk.AdjustInstance
import core.push.PushManager
import compliance.SdkInstanceManager
import config.ConfigBuilder
import core.flags.SdkFlags
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import jobs.SyncJob
import localelist.LocaleListHolder
import localelist.LocaleListWrapper
import locales.ContextHolder
import locales.LocaleHelper2
import locales.LocaleManager
import locales.LocaleTags
import logprint.LogPrinter
import media.JpegEncoder
import app.support.LogMessageLambdaIndex
import app.inapp3.getController
import app.inapp3.getNortaVanEventProcessor
import pushmodule.PushModuleLoadMessage
import pushamp.PushAmpState
import state.AppStateHolder
import nortavan.NortaVanEvent
import work.WorkLogMessage

/**
 * taskType is read again on every run, so an instance always repeats the same job; values outside
 * 0 to 7, including 8, reach the else branch.
 */
class SdkInitTask(
    val context: Context,
    val taskType: Int,
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                try {
                    // One try covers the whole loop, so an exception for one instance skips every
                    // instance after it and is logged once by the catch below.
                    for (sdk in SdkInstanceManager.getInstances().values) {
                        // The repository payload is copied into the cache's nudgeStore (the test session)
                        // only when the controller's sync state is not enabled; an enabled state
                        // goes straight to tracking the launch.
                        if (!InAppSdkHelper.getController(sdk).campaignSyncer.c()) {
                            sdk.logger.log(message = NortaVanEventMessage.metaSyncPending)
                            val repository = InAppSdkHelper.getCampaignState(context, sdk)
                            val cache = InAppSdkHelper.getInAppCache(sdk)
                            cache.attributeMap
                            LogPrinter.print(message = LogMessages.metaFetchMessage)
                            cache.nudgeStore = repository.campaignDetails
                        }
                        sdk.logger.log(message = NortaVanEventMessage.activityLaunched)
                        // Every instance, whether or not it was synced above, gets its own
                        // ACTIVITY_LAUNCHED event built from that instance's payload.
                        val event = NortaVanEvent("ACTIVITY_LAUNCHED", ModuleUtils.getEventPayload(sdk))
                        val eventMessage = LogMessageLambdaIndex(event, 9)
                        sdk.logger.log(message = eventMessage)
                        // trackEvent only submits a job to the instance's task handler, so this
                        // returns before the event is evaluated.
                        InAppSdkHelper.getNortaVanEventProcessor(sdk).trackEvent(event)
                    }
                } catch (e: Throwable) {
                    LogPrinter.print(1, e, message = NortaVanEventMessage.activityLaunchEvent)
                }
            }
            1 -> AdjustInstance.c(context)
            2 -> {
                try {
                    LogPrinter.print(message = ReportsLogMessage.backgroundSyncTaskMessage)
                    for (sdk in SdkInstanceManager.getInstances().values) {
                        // Each instance gets its own BATCH_DATA SyncJob, with
                        // pendingTaskCountReset set, wrapping a LifecycleSyncTask of kind 0; the
                        // sync runs later on that instance's handler, not on this thread.
                        sdk.taskHandler.submit(
                            SyncJob(
                                tag = "BATCH_DATA",
                                pendingTaskCountReset = true,
                                runnable = LifecycleSyncTask(sdk, context, 0)
                            )
                        )
                    }
                } catch (e: Throwable) {
                    LogPrinter.print(1, e, message = ReportsLogMessage.backgroundSyncTaskFailedMessage)
                }
            }
            3 -> {
                // Below API 33 this branch only sets the flag at its end.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    // Applies the locales stored by the app once, while the metadata holder service is not yet enabled
                    val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // Because the component
                    // is enabled at the end of this block, later runs skip the whole lookup.
                    if (context.packageManager.getComponentEnabledSetting(name) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val locales: LocaleListHolder
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                            var localeManager: Any? = null
                            // Cleared weak references are skipped, and the locale system service
                            // comes from the first delegate whose context is non-null.
                            val iterator = WeakRefIterator(LocaleManager.activeDelegates)
                            while (iterator.hasNext()) {
                                val delegate = (iterator.next() as WeakReference<*>).get() as LocaleManager? ?: continue
                                val delegateContext = (delegate as ContextHolder).context
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            // With no live delegate context, the app locales count as empty, which
                            // leads to the stored tags being applied below.
                            if (localeManager != null) {
                                val list: LocaleList = LocaleHelper2.getApplicationLocales(localeManager)
                                locales = LocaleListHolder(LocaleListWrapper(list))
                            } else {
                                locales = LocaleListHolder.EMPTY
                            }
                        } else {
                            locales = LocaleManager.requestedLocales ?: LocaleListHolder.EMPTY
                        }
                        // Stored tags are applied only when no application locales are set yet, so
                        // this branch never overwrites a list already in place.
                        if (locales.impl.localeList.isEmpty()) {
                            // The string from AppLocalesStorageHelper.readLocales is parsed with forLanguageTags; setting is
                            // skipped when the locale system service is null.
                            val storedLocales = AppLocalesStorageHelper.readLocales(context)
                            val systemService = context.getSystemService("locale")
                            if (systemService != null) {
                                LocaleHelper2.setApplicationLocales(systemService, LocaleTags.forLanguageTags(storedLocales))
                            }
                        }
                        // DONT_KILL_APP: enabling the component
                        // does not stop the app's process.
                        context.packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    }
                }
                // Set on every type 3 run, including below API 33 and when the component was
                // already enabled.
                LocaleManager.appLocalesSet = true
            }
            4 -> {
                LogPrinter.print(message = WorkLogMessage.startMessage)
                // Type 4 only logs and passes the context on; it takes no lock and catches
                // nothing.
                JpegEncoder.prepare(context)
            }
            5 -> {
                // Holding LifecycleManager.lock while rechecking isForeground keeps this block and
                // the type 6 background block from interleaving.
                synchronized(LifecycleManager.lock) {
                    if (AppStateHolder.isForeground) {
                        LogPrinter.print(message = LogMessageSupplier.foregroundTaskStartMessage)
                        BackgroundSyncHelper.start(context)
                        // Null handlers are skipped by the safe calls. A throw from any handler
                        // ends the rest of this try and is logged, but the in-app and module setup
                        // below still runs.
                        try {
                            val pushBaseHandler = PushManager.b
                            pushBaseHandler?.onAppOpen(context)
                            val fcmHandler = PushManager.c
                            fcmHandler?.registerForPushToken(context)
                            val pushKitHandler = PushManager.d
                            pushKitHandler?.onAppOpen(context)
                        } catch (e: Throwable) {
                            LogPrinter.print(1, e, message = PushModuleLoadMessage.app_open_message)
                        }
                        // Nothing from here on is caught, so an exception escapes run while the
                        // lock is released.
                        InAppSdkHelper.onAppOpen(context)
                        val fcmHandler2 = PushManager.c
                        fcmHandler2?.initialiseModule(context)
                        val pushAmpHandler = PushAmpState.handler
                        pushAmpHandler?.initialiseModule(context)
                        SdkFlags.value
                        BuildFlags.value
                        LogPrinter.print(message = LogMessageSupplier.foregroundTaskDoneMessage)
                    }
                }
            }
            6 -> {
                synchronized(LifecycleManager.lock) {
                    if (!AppStateHolder.isForeground) {
                        LogPrinter.print(message = LogMessageSupplier.backgroundTaskStartMessage)
                        BackgroundSyncHelper.stop(context)
                        // Each instance sends what it has queued in its own background sync.
                        for (sdk in SdkInstanceManager.getInstances().values) {
                            sdk.taskHandler.submit(SyncJob("APP_BACKGROUND_SYNC", false, LifecycleSyncTask(sdk, context, 1)))
                        }
                        // Runs only while the app is still in the background, after the background
                        // sync helper has been stopped.
                        LifecycleManager.initialize(context.applicationContext as android.app.Application)
                        LogPrinter.print(message = LogMessageSupplier.backgroundTaskDoneMessage)
                    }
                }
            }
            // Runs the default task on a single background thread
            7 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                .execute(SdkInitTask(context, 8))
            else -> {
                // Type 8, which type 7 schedules, and any other unmatched value register startup
                // with ConfigBuilder(2) and a callback that ignores the diagnostics.
                val dataAccessor = ConfigBuilder(2)
                ProfileInstaller.writeProfile(context, dataAccessor, object : ProfileInstaller.DiagnosticsCallback { override fun onDiagnosticReceived(code: Int, data: Any?) {}; override fun onResultReceived(code: Int, data: Any?) {} })
            }
        }
    }
}
