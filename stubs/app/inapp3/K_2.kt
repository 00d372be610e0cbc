/*
 * Stands in for the marketing SDK's per-instance in-app controller (outside code, not rebuilt),
 * as far as app.inapp3.CallbackDispatcher's configuration-change handling uses it: its view
 * handler b, whose h(activity, nudge) takes a shown nudge's view off the screen and keeps it
 * until it is shown again (G9.d_2).
 */
package app.inapp3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import core.model.SdkInstance
import nudge.NudgeCampaign

class K_2 private constructor(@JvmField val sdkInstance: SdkInstance) {
    @JvmField val b = ViewHandler()

    inner class ViewHandler {
        /** Views taken off the screen, by campaign id. */
        @JvmField val removedViews = HashMap<String, View>()

        /** Removes the nudge's view (found by its view id) from its parent, if it is shown. */
        fun h(activity: Activity, campaign: NudgeCampaign) {
            val view = activity.window?.decorView?.findViewById<View>(campaign.viewId) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            removedViews[campaign.campaignId] = view
        }

        /** The application context the handler's views are made with, once one was given. */
        @Volatile var context: android.content.Context? = null
        /** Pending auto-dismiss runnables of shown campaigns, by activity class name, then campaign id. */
        val autoDismissRunnables = HashMap<String, MutableMap<String, Runnable>>()
        private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

        fun removeAutoDismissRunnable(activityName: String, campaignId: String) = synchronized(autoDismissRunnables) {
            val runnables = autoDismissRunnables[activityName] ?: return
            runnables.remove(campaignId)?.let { mainHandler.removeCallbacks(it) }
            sdkInstance.logger.log { "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : remaining cache size for activity after removing $activityName is ${runnables.size}" }
        }

        /** The instance this view handler shows campaigns for. */
        val sdkInstance: SdkInstance get() = this@K_2.sdkInstance

        /** Takes a shown nudge's view off the screen. */
        fun dismissView(campaign: NudgeCampaign, context: android.content.Context, view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
            removedViews.remove(campaign.campaignId)
        }

        /** After a nudge was dismissed on [activityName]: it no longer counts as visible. */
        fun handleDismiss(campaign: NudgeCampaign, activityName: String, context: android.content.Context) {
            app.inapp3.InAppSdkHelper.getInAppCache(sdkInstance).visibleNudgeIds.remove(campaign.campaignId)
        }

        /** The campaigns shown on each activity, by activity class name. */
        val activityCampaigns = HashMap<String, MutableSet<String>>()

        /** Runs [runnable] on the main thread after [delayMs] and keeps it until it runs or is removed. */
        fun scheduleAutoDismiss(activityName: String, campaignId: String, runnable: Runnable, delayMs: Long) = synchronized(autoDismissRunnables) {
            autoDismissRunnables.getOrPut(activityName) { HashMap() }.put(campaignId, runnable)?.let { mainHandler.removeCallbacks(it) }
            mainHandler.postDelayed(runnable, delayMs)
        }
    }

    companion object {
        private val controllers = HashMap<String, K_2>()

        /** The controller made for this app id, if any. */
        @JvmStatic
        fun find(appId: String): K_2? = synchronized(controllers) { controllers[appId] }

        @JvmStatic
        fun b(sdkInstance: SdkInstance): K_2 = synchronized(controllers) {
            controllers.getOrPut(sdkInstance.instanceMeta.appId) { K_2(sdkInstance) }
        }
    }
}
