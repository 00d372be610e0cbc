/*
 * Stands in for the marketing SDK's in-app module helpers (not served) that need no in-app model type:
 * whether the in-app module of an SDK instance is enabled (its consent) and set up, whether an in-app
 * can be shown now (enabled, with an activity in front), the id of an activity, the screen
 * orientations a campaign supports, whether a string holds a JSON object, whether a campaign is
 * self-handled, the self-handled answers to the app's listeners and the undo of a nudge that failed to show.
 */
package app.inapp3

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import consent.ConsentStatus
import core.model.SdkInstance
import models.ScreenOrientation
import org.json.JSONObject

object ModuleUtils {
    @JvmStatic
    fun isModuleEnabled(context: Context, sdk: SdkInstance): Boolean = sdk.consentStatus == ConsentStatus.ENABLED

    @JvmStatic
    fun isInAppEnabled(context: Context, sdkInstance: SdkInstance): Boolean = isModuleEnabled(context, sdkInstance)

    /** Test in-apps follow the module's own switch. */
    @JvmStatic
    fun isNortaVanAllowed(context: Context, sdkInstance: SdkInstance): Boolean = isModuleEnabled(context, sdkInstance)

    @JvmStatic
    fun canShowInApp(context: Context, sdkInstance: SdkInstance): Boolean =
        isInAppEnabled(context, sdkInstance) && ActivityTracker.getActivity() != null

    /** Sets up the module's per-instance helper. */
    @JvmStatic
    fun initModule(context: Context, sdkInstance: SdkInstance) {
        InAppSdkHelper.getInAppHelper(sdkInstance)
    }

    @JvmStatic
    fun activityId(activity: Activity?): Int = if (activity == null) -1 else System.identityHashCode(activity)

    /** orientation is a Configuration.ORIENTATION_* value. */
    @JvmStatic
    fun isOrientationSupported(orientation: Int, supportedOrientations: Set<ScreenOrientation>): Boolean =
        ScreenOrientation.ALL in supportedOrientations || when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.PORTRAIT in supportedOrientations
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.LANDSCAPE in supportedOrientations
            else -> false
        }

    @JvmStatic
    fun isJsonObject(text: String): Boolean = try { JSONObject(text); true } catch (e: Exception) { false }

    /** Hands the self-handled listener its campaign (null when none) on the main thread. */
    @JvmStatic
    fun notifyListener(sdkInstance: SdkInstance, campaign: Any?, data: Any?, listener: app.cache.DataListener) {
        core.utils.postToMainThread(Runnable { listener.onDataReceived(campaign ?: data) })
    }

    @JvmStatic
    fun notifyStatsListener(sdkInstance: SdkInstance, stats: Any?, data: Any?, listener: app.stats.StatsListener) {
        core.utils.postToMainThread(Runnable { listener.onStats(stats ?: data) })
    }

    /** The running test session's id: its campaign id and start time, or null when none runs. */
    @JvmStatic
    fun sessionId(sdkInstance: SdkInstance): String? =
        app.inapp.InAppInstanceProvider.getCache(sdkInstance).testCampaign?.let { it.campaignId + "_" + it.time }

    /** The screen size in pixels and the status bar height, which in-app views are built for. */
    @JvmStatic
    fun getViewCreationMeta(context: Context): inappmodel.ViewCreationMeta {
        val metrics = context.resources.displayMetrics
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return inappmodel.ViewCreationMeta(sdkcore.Dimension(metrics.widthPixels, metrics.heightPixels), if (id > 0) context.resources.getDimensionPixelSize(id) else 0)
    }

    /** The size [view] measures to when left unconstrained. */
    @JvmStatic
    fun getViewDimension(view: android.view.View): core.model.ViewDimension {
        view.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
        return core.model.ViewDimension(view.measuredWidth, view.measuredHeight)
    }

    /** The attributes every test in-app event carries: the running test campaign and its session. */
    @JvmStatic
    fun getEventPayload(sdkInstance: SdkInstance): nortavan.EventPayload = nortavan.EventPayload(JSONObject().apply {
        app.inapp.InAppInstanceProvider.getCache(sdkInstance).testCampaign?.let {
            put("campaign_id", it.campaignId).put("session_id", sessionId(sdkInstance))
        }
    })

    /** Puts a nudge's view that its view handler took off the screen back into [root]. */
    @JvmStatic
    fun addToViewHierarchy(context: Context?, nudge: nudge.NudgeCampaign, root: android.view.ViewGroup?) {
        val view = K_2.find(nudge.instanceId)?.b?.removedViews?.remove(nudge.campaignId) ?: return
        root?.addView(view)
    }
    /** A self-handled campaign is one whose template the app renders itself. */
    @JvmStatic
    fun isSelfHandled(session: campaign.CampaignSession): Boolean = session.campaignMeta.templateType == "SELF_HANDLED"

    @JvmStatic
    fun isNotSelfHandled(session: campaign.CampaignSession): Boolean = !isSelfHandled(session)

    /** Hands a self-handled nudge's data (null when none can be shown) to [listener] on the main thread. */
    @JvmStatic
    fun notifySelfHandledNudge(
        sdk: SdkInstance, payload: models.SelfHandledCampaignPayload?, session: campaign.CampaignSession?, listener: nudge.SelfHandledNudgeListener
    ) {
        val data = payload?.let {
            selfhandled.SelfHandledCampaignData(
                app.lifecycle.CampaignData(it.campaignContext, it.campaignId, it.campaignName), account.AccountMeta(sdk.instanceMeta.appId),
                selfhandled.SelfHandledCampaign(it.payload, it.dismissInterval, session?.campaignMeta?.displayControl?.rules ?: campaign.DisplayRules(null, null))
            )
        }
        android.os.Handler(android.os.Looper.getMainLooper()).post { listener.onDataReceived(data) }
    }

    /** Hands the self-handled campaigns' data (empty when none is eligible) to [listener] on the main thread. */
    @JvmStatic
    fun notifySelfHandledCampaigns(
        sdk: SdkInstance, campaigns: List<Any?>, sessions: List<campaign.CampaignSession>?, listener: selfhandled.SelfHandledCampaignsListener
    ) {
        val data = ArrayList(campaigns)
        android.os.Handler(android.os.Looper.getMainLooper()).post { listener.onStats(data) }
    }

    /** Undoes a nudge chosen for [position] whose show failed: it is no longer visible and the position is free. */
    @JvmStatic
    fun clearPendingNudge(sdk: SdkInstance, position: types.InAppPosition, campaignId: String) {
        InAppSdkHelper.getInAppCache(sdk).visibleNudgeIds.remove(campaignId)
        ActivityTracker.clearPosition(position, ActivityTracker.getCurrentScreenKey())
    }
}
