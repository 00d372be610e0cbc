/*
 * Stands in for the marketing SDK's in-app instance provider (not served): per SDK instance, the
 * in-app cache with its media handler (which plays a widget's video in its container) and the
 * stats tracker that records why a campaign could not be shown.
 */
package app.inapp

import android.content.Context
import android.net.Uri
import android.widget.RelativeLayout
import android.widget.VideoView
import app.util.VideoMeta
import core.model.SdkInstance
import app.cache.DataListener
import app.campaign.ScreenData
import app.events.DeliveryStatus
import app.inapp3.DelayedInAppData
import app.inapp3.ModuleUtils
import app.lifecycle.InAppLifecycleListener
import app.stats.StatsListener
import types.InAppPosition
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object InAppInstanceProvider {
    class MediaHandler {
        fun loadVideo(meta: VideoMeta, context: Context, container: RelativeLayout) {
            val video = VideoView(context)
            video.setVideoURI(Uri.parse(meta.url))
            container.addView(video, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
            video.setOnPreparedListener { it.isLooping = meta.loop; video.start() }
        }
    }

    class InAppCache {
        val mediaHandler = MediaHandler()
        /** The campaigns shown in this process, by campaign id, with the time they were shown (ms). */
        val shownCampaigns = ConcurrentHashMap<String, Long>()
        /** The parked self-handled and stats listeners, held weakly. */
        var pendingCampaigns: WeakReference<DataListener> = WeakReference(null)
        var statsListener: WeakReference<StatsListener> = WeakReference(null)
        /** Campaigns waiting out their display delay, by campaign id. */
        val scheduledCampaigns = ConcurrentHashMap<String, DelayedInAppData>()
        @Volatile var testCampaign: CampaignDetails? = null
        @Volatile var dismissedCampaigns: Any? = null
        val actionListeners = CopyOnWriteArrayList<InAppLifecycleListener>()
        @Volatile var lastCampaign: ScreenData? = null
        val pendingNudgeCalls: MutableList<InAppPosition> = Collections.synchronizedList(ArrayList())
        @Volatile var dataListener: DataListener? = null
        @Volatile var allowedIds: Set<String>? = null
    }

    class StatsTracker {
        val failures = LinkedHashMap<Any?, MutableList<String>>()
        fun trackFailure(payload: Any?, reason: String) { failures.getOrPut(payload) { ArrayList() }.add(reason) }
        /** Records the reason against each campaign. */
        fun logFailure(campaigns: List<campaign.CampaignSession>, type: stats.StatsFailureType) {
            synchronized(failures) { campaigns.forEach { trackFailure(it.campaignMeta.id, type.name) } }
        }
        /** Hands the recorded failures to the log and starts afresh. */
        fun sendPendingStats(context: Context) {
            val pending = synchronized(failures) { LinkedHashMap(failures).also { failures.clear() } }
            if (pending.isNotEmpty()) logprint.LogPrinter.print(message = { "InApp_8.8.1_StatsLogger sendPendingStats() : $pending" })
        }
    }

    private val caches = HashMap<String, InAppCache>()
    private val trackers = HashMap<String, StatsTracker>()

    @JvmStatic fun getCache(sdkInstance: SdkInstance): InAppCache = caches.getOrPut(sdkInstance.instanceMeta.appId) { InAppCache() }
    @JvmStatic fun getStatsTracker(sdkInstance: SdkInstance): StatsTracker = trackers.getOrPut(sdkInstance.instanceMeta.appId) { StatsTracker() }

    /** The stored test session of one instance, and whether in-apps may be shown for it. */
    class Repository(private val context: Context, private val sdkInstance: SdkInstance) {
        val localRepository = LocalRepository(context.getSharedPreferences("inapp_test_session_" + sdkInstance.instanceMeta.appId, Context.MODE_PRIVATE))
        fun isEnabled(): Boolean = ModuleUtils.isInAppEnabled(context, sdkInstance)
        fun getSession(): CampaignDetails? = CampaignDetails.fromJson(localRepository.read())
        fun clear() = localRepository.clear()
    }

    class LocalRepository(private val prefs: android.content.SharedPreferences) {
        fun store(session: String) { prefs.edit().putString("test_inapp_session", session).apply() }
        fun read(): String? = prefs.getString("test_inapp_session", null)
        fun clear() { prefs.edit().remove("test_inapp_session").apply() }
    }

    /** The events recorded during a test session, until reset. */
    class NortaVanHelper {
        val events: MutableList<nortavan.NortaVanEvent> = Collections.synchronizedList(ArrayList())
        fun record(event: nortavan.NortaVanEvent) { events.add(event) }
        fun reset() { events.clear() }
    }

    /** Delayed campaigns whose show was cancelled, with why. */
    class DeliveryLogger {
        val cancelled: MutableList<Pair<Any?, DeliveryStatus>> = Collections.synchronizedList(ArrayList())
        fun cancelled(payload: Any?, status: DeliveryStatus) { cancelled.add(payload to status) }
    }

    /** Trigger events that came while no activity was resumed, handed on at the next resume. */
    class TriggerEventQueue(val sdkInstance: SdkInstance) {
        val pendingEvents: MutableList<Any?> = Collections.synchronizedList(ArrayList())
        val processed: MutableList<Any?> = Collections.synchronizedList(ArrayList())
        fun processEvents(events: List<Any?>) { processed.addAll(events) }
    }

    private val nortaVanHelpers = HashMap<String, NortaVanHelper>()
    private val deliveryLoggers = HashMap<String, DeliveryLogger>()
    private val triggerQueues = HashMap<String, TriggerEventQueue>()

    @JvmStatic fun getRepository(context: Context, sdkInstance: SdkInstance) = Repository(context.applicationContext ?: context, sdkInstance)
    @JvmStatic fun getNortaVanHelper(sdkInstance: SdkInstance): NortaVanHelper = synchronized(nortaVanHelpers) { nortaVanHelpers.getOrPut(sdkInstance.instanceMeta.appId) { NortaVanHelper() } }
    @JvmStatic fun getDeliveryLogger(sdkInstance: SdkInstance): DeliveryLogger = synchronized(deliveryLoggers) { deliveryLoggers.getOrPut(sdkInstance.instanceMeta.appId) { DeliveryLogger() } }
    @JvmStatic fun getTriggeredInAppHandler(context: Context, sdkInstance: SdkInstance): TriggerEventQueue = synchronized(triggerQueues) { triggerQueues.getOrPut(sdkInstance.instanceMeta.appId) { TriggerEventQueue(sdkInstance) } }
}
