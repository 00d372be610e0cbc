/*
 * Stands in for the marketing SDK's periodic and background data sync (not served): why a sync runs,
 * a periodic flush started and stopped with the app's foreground, and a one-off background sync; the
 * batches themselves are sent by the syncer the reports module sets. Written from the callers
 * LifecycleSyncTask and SdkInitTask.
 */
package app.core.logging

import android.content.Context
import core.model.SdkInstance
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

enum class BalanceCallback { APP_FOREGROUND_PERIODIC_FLUSH, APP_BACKGROUND, APP_CLOSE, SCHEDULED_JOB }

object BackgroundSyncHelper {
    /** Sends the queued batches of one instance (all instances when null). */
    @JvmStatic @Volatile var syncer: ((Context, SdkInstance?, BalanceCallback) -> Unit)? = null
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

    @JvmStatic fun backgroundSync(context: Context, sdkInstance: SdkInstance, trigger: BalanceCallback) { syncer?.invoke(context, sdkInstance, trigger) }
}
