/*
 * Stands in for the marketing SDK's periodic and background data sync (not served): why a sync
 * runs, what a scheduled one is for, a periodic flush started and stopped with the app's foreground,
 * and one-off syncs; the batches themselves are sent by the syncer the reports module sets. Written
 * from the callers
 * LifecycleSyncTask, SdkInitTask, UserDeletionHandler and EvaluationStatusMessage.
 */
package app.core.logging

import android.content.Context
import core.model.SdkInstance
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Why a report sync runs (LifecycleSyncTask names it BalanceCallback). */
enum class ReportTriggerPoint { APP_FOREGROUND_PERIODIC_FLUSH, APP_BACKGROUND, APP_CLOSE, SCHEDULED_JOB, PUSH_NOTIFICATION_SYNC_DATA }

typealias BalanceCallback = ReportTriggerPoint

/** What a scheduled sync is for. */
enum class SyncType { DELETE_USER }

object BackgroundSyncHelper {
    /** Sends the queued batches of one instance (all instances when null). */
    @JvmStatic @Volatile var syncer: ((Context, SdkInstance?, Any) -> Unit)? = null
    @JvmField val flushIntervalSeconds = 60L
    private var scheduler: ScheduledExecutorService? = null

    @JvmStatic @Synchronized fun start(context: Context) {
        if (scheduler != null) return
        val appContext = context.applicationContext ?: context
        scheduler = Executors.newSingleThreadScheduledExecutor().also {
            it.scheduleWithFixedDelay({ syncer?.invoke(appContext, null, BalanceCallback.APP_FOREGROUND_PERIODIC_FLUSH) },
                flushIntervalSeconds, flushIntervalSeconds, TimeUnit.SECONDS)
        }
    }

    @JvmStatic @Synchronized fun stop(context: Context) { scheduler?.shutdownNow(); scheduler = null }

    @JvmStatic fun backgroundSync(context: Context, sdkInstance: SdkInstance, trigger: ReportTriggerPoint) { syncer?.invoke(context, sdkInstance, trigger) }

    /** Runs a sync of [type] for [sdkInstance] once, off the caller's thread. */
    @JvmStatic fun scheduleSync(context: Context, sdkInstance: SdkInstance, type: SyncType) {
        val appContext = context.applicationContext ?: context
        Thread { syncer?.invoke(appContext, sdkInstance, type) }.start()
    }
}
