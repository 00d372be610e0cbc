/*
 * Stands in for the marketing SDK's in-app common parts (not served): the empty campaign list and empty
 * stats answered when nothing can be shown, and the store of campaigns whose view is on screen.
 */
package common

import android.content.Context
import core.model.SdkInstance

object EmptyCampaigns : List<Any?> by emptyList()

object EmptyStats : Map<String, Any?> by emptyMap()

object InAppViewStore {
    private val views = HashMap<String, MutableList<Any?>>()

    @JvmStatic fun storeView(context: Context, sdkInstance: SdkInstance, campaign: Any?) {
        synchronized(views) { views.getOrPut(sdkInstance.instanceMeta.appId) { ArrayList() }.add(campaign) }
    }

    @JvmStatic fun getViews(sdkInstance: SdkInstance): List<Any?> = synchronized(views) { views[sdkInstance.instanceMeta.appId].orEmpty().toList() }
}
