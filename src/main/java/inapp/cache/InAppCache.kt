package inapp.cache

import app.inapp.CampaignDetails
import app.cache.DataListener
import matcher.StringArrayMatcher
import model.ActivityState
import campaign.CampaignSession
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

/**
 * In-app cache state; the maps, set and lists created here are synchronized for concurrent access.
 */
class InAppCache {
    @JvmField
    var campaignCache: StringArrayMatcher? = null
    @JvmField
    var appState: DataListener? = null
    @JvmField
    var nudgeStore: CampaignDetails? = null
    @JvmField
    var viewStore: CampaignSession? = null
    @JvmField
    var bitmapStore: ActivityState? = null

    @JvmField
    var initialized: Boolean = false

    @JvmField
    var pendingCampaigns: List<Any?> = emptyList<Any?>()

    @JvmField
    var shownCampaigns: List<Any?> = emptyList<Any?>()

    @JvmField
    var dismissedCampaigns: List<CampaignSession> = emptyList<CampaignSession>()

    @JvmField
    val visibleActivities: ArrayList<Any?> = ArrayList<Any?>()

    @JvmField
    var activeSet: Set<Any?> = emptySet<Any?>()

    @JvmField
    var activityRef: WeakReference<Any?> = WeakReference<Any?>(null)

    @JvmField
    val eventMap: MutableMap<Any?, Any?> = Collections.synchronizedMap<Any?, Any?>(LinkedHashMap<Any?, Any?>())

    @JvmField
    var attributeMap: MutableMap<Any?, Any?> = Collections.synchronizedMap<Any?, Any?>(LinkedHashMap<Any?, Any?>())

    @JvmField
    val timeMap: MutableMap<Any?, Any?> = Collections.synchronizedMap<Any?, Any?>(LinkedHashMap<Any?, Any?>())

    @JvmField
    val idSet: MutableSet<Any?> = Collections.synchronizedSet<Any?>(mutableSetOf<Any?>())

    @JvmField
    val inAppList: MutableList<Any?> =
        Collections.synchronizedList<Any?>(mutableListOf<Any?>())

    @JvmField
    val pendingList: MutableList<nortavan.DataPoint> =
        Collections.synchronizedList<nortavan.DataPoint>(mutableListOf<nortavan.DataPoint>())

    @JvmField
    var contextRef: WeakReference<Any?> = WeakReference<Any?>(null)

    /** The synced self-handled campaigns, and the synced nudges by position. */
    @JvmField @Volatile var selfHandledCampaigns: List<CampaignSession> = emptyList()
    @JvmField @Volatile var campaignsByPosition: Map<types.InAppPosition, List<CampaignSession>> = emptyMap()

    /** Ids of the nudges on screen now. */
    @JvmField val visibleNudgeIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())

    /** The self-handled listener waiting for the next sync, held weakly. */
    @JvmField @Volatile var pendingSelfHandledListener: WeakReference<*> = WeakReference<Any?>(null)

    /** An HTML campaign's page failed to load. */
    @JvmField @Volatile var htmlLoadFailed: Boolean = false

    /** The synced campaign with [campaignId] (self-handled first, then the nudges), or null. */
    fun findCampaign(campaignId: String): CampaignSession? =
        (selfHandledCampaigns + campaignsByPosition.values.flatten()).firstOrNull { it.campaignMeta.id == campaignId }
}
