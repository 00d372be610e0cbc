/*
 * Keeps nudge campaigns and rendered views in process memory so later lookups need no storage
 * access. Campaigns enter through addCampaign, grouped under whatever account name ActivityTracker
 * reports at that moment, and leave through collectCampaigns, which reads the list for the account
 * name current at that later call and adds the single cachedCampaign. Both reads keep only
 * campaigns whose instanceId matches the given SdkInstance. storeView is independent of the
 * campaign lists: it fills a campaign-ID-to-view map, gated by isAndroidTv.
 */
package inapp.cache

import android.content.Context
import android.view.View
import app.inapp2.isAndroidTv
import app.inapp3.ActivityTracker
import logprint.LogPrinter
import inapp.cache.VisibilityLogMessage.Companion.ALL_VISIBLE
import inapp.cache.VisibilityLogMessage.Companion.DEFAULT_VISIBLE
import inapp.cache.VisibilityLogMessage.Companion.TV_PLATFORM
import core.model.SdkInstance
import core.utils.MapLogMessage
import nudge.NudgeCampaign
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * In-memory cache for nudge campaigns and the views rendered for them.
 */
internal object CampaignCache {

    /** A single campaign kept apart from the per-account lists. */
    var cachedCampaign: NudgeCampaign? = null
        internal set

    /** Campaigns keyed by the name from [ActivityTracker.currentAccountName]. */
    internal val campaignListsByAccount = ConcurrentHashMap<String, MutableList<NudgeCampaign>>()

    /** Rendered views keyed by campaign ID. */
    internal val viewsByCampaignId: MutableMap<String, View> =
        Collections.synchronizedMap(linkedMapOf())

    /**
     * Adds a campaign to the list kept under the current account name.
     */
    fun addCampaign(campaign: NudgeCampaign) {
        val accountName = ActivityTracker.currentAccountName()
        LogPrinter.print(message = NudgeCacheLogMessage(accountName, campaign, 0))
        // getOrPut creates the list on first use for an account. The list itself is a
        // copy-on-write list, and adding the same campaign twice keeps both entries.
        val list = campaignListsByAccount.getOrPut(accountName) { CopyOnWriteArrayList() }
        list.add(campaign)
    }

    /**
     * Stores a rendered view for a campaign. The view is only stored when
     * [isAndroidTv] holds for [context].
     */
    fun storeView(sdkInstance: SdkInstance, context: Context?, campaignId: String, view: View) {
        sdkInstance.logger.log(message = DEFAULT_VISIBLE)
        // The method returns before storing when context is null or isAndroidTv(context) is false, so views are only
        // kept for contexts where it holds.
        if (context == null || !isAndroidTv(context)) {
            sdkInstance.logger.log(message = TV_PLATFORM)
            return
        }
        viewsByCampaignId[campaignId] = view
    }

    /**
     * Collects all cached campaigns relevant to [sdkInstance]:
     * - [cachedCampaign] if it belongs to this instance, and
     * - all campaigns for the current account that belong to this instance.
     */
    fun collectCampaigns(sdkInstance: SdkInstance): LinkedHashMap<String, NudgeCampaign> {
        sdkInstance.logger.log(message = ALL_VISIBLE)

        // A LinkedHashMap keyed by campaignId collapses duplicates: a later entry with the same ID
        // overwrites the earlier value but keeps the earlier position.
        val result = linkedMapOf<String, NudgeCampaign>()

        // cachedCampaign is inserted first, so an account-list campaign with the same campaignId
        // replaces it. Example: cachedCampaign "c1"/v1 then list ["c2", "c1"/v2] yields {c1=v2,
        // c2}.
        cachedCampaign
            ?.takeIf { it.instanceId == sdkInstance.instanceMeta.instanceId }
            ?.also { result[it.campaignId] = it }

        // A missing list for the current account, or no instance match anywhere, leaves the map
        // empty rather than returning null.
        campaignListsByAccount[ActivityTracker.currentAccountName()]
            ?.filter { it.instanceId == sdkInstance.instanceMeta.instanceId }
            ?.forEach { result[it.campaignId] = it }

        sdkInstance.logger.log(message = MapLogMessage(1, result))
        return result
    }
}
