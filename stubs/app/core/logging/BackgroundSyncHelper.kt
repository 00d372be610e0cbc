/*
 * Stands in for the marketing SDK's periodic and background data sync (not served): why a sync
 * runs, what a scheduled one is for, a periodic flush started and stopped with the app's foreground,
 * and one-off syncs; a sync sends the events and attributes queued for an instance as one batch to the backend. Written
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
    @JvmStatic @Volatile var syncer: ((Context, SdkInstance?, Any) -> Unit)? = { context, sdk, _ ->
        val instances = if (sdk != null) listOf(sdk) else compliance.SdkInstanceManager.getInstances().values.toList()
        instances.forEach { sendBatch(context, it) }
    }

    /**
     * Sends the events (tracked attributes among them) queued for [sdkInstance] as one batch to the backend
     * (v2/sdkapibatch/{app id}), with the device's request headers (its unique id among them) as query_params,
     * and takes them off the queue once the backend has them; false when nothing was sent.
     */
    @JvmStatic fun sendBatch(context: Context, sdkInstance: SdkInstance): Boolean {
        val appId = sdkInstance.instanceMeta.appId
        val queued = synchronized(checks.CoreHelper.pendingEvents) { checks.CoreHelper.pendingEvents.filter { it.first == appId } }
        if (queued.isEmpty()) return false
        val events = org.json.JSONArray()
        queued.forEach { (_, name, attributes) -> events.put(org.json.JSONObject().put("EVENT_ACTION", name).put("EVENT_ATTRS", attributes)) }
        val body = org.json.JSONObject().put("viewsInfo", events).put("query_params", app.inapp2.buildDevicePayload(context, sdkInstance).headers)
            .put("meta", org.json.JSONObject().put("bid", java.util.UUID.randomUUID().toString()).put("request_time", System.currentTimeMillis()))
        return try {
            val url = java.net.URL(app.inapp2.buildDataCenterUri(sdkInstance).appendEncodedPath("v2/sdkapibatch").appendPath(appId).build().toString())
            val connection = (url.openConnection() as java.net.HttpURLConnection).apply {
                requestMethod = "POST"; doOutput = true; connectTimeout = 10_000; readTimeout = 10_000
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val sent = try { connection.responseCode == 200 } finally { connection.disconnect() }
            if (sent) synchronized(checks.CoreHelper.pendingEvents) { queued.forEach { checks.CoreHelper.pendingEvents.remove(it) } }
            sent
        } catch (e: java.io.IOException) {
            sdkInstance.logger.log(1, e) { "Core_BackgroundSyncHelper sendBatch() : batch not sent" }
            false
        }
    }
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
