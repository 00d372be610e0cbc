/*
 * The in-app view handler's rendering: builds a campaign's view (an HTML campaign's web view in its
 * container, a native campaign's containers and widgets), adds it to an activity's content root,
 * records the show, takes it off again after the campaign's dismiss interval, and shows a loaded campaign on the
 * current activity.
 */
package app.inapp3

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.bridge2.SdkBridge
import app.tasks2.TaskRunnable
import campaign.CampaignSession
import enums.ViewType
import htmlview.HtmlViewCreator
import inapp.cache.CampaignTaskRunnable
import inappmodel.ViewCreationMeta
import inappmodel.WidgetEnvironment
import models.CampaignPayload
import models.Container
import models.HtmlCampaignPayload
import models.NativeCampaignPayload
import models.Widget
import sdkcore.Dimension
import widgettypes.Orientation

/** Records that [campaignId] is shown on the activity named [activityName]. */
fun K_2.ViewHandler.updateActivityTracking(activityName: String, campaignId: String) = synchronized(activityCampaigns) {
    activityCampaigns.getOrPut(activityName) { LinkedHashSet() }.add(campaignId)
}

/**
 * The campaign's view, made with the handler's context (else the current activity's application
 * context): HTML campaigns get a container the web view is added to on the main thread, native
 * ones their primary container with its widgets; null for self-handled campaigns or when no context
 * is known.
 */
fun K_2.ViewHandler.createView(payload: CampaignPayload, meta: ViewCreationMeta): View? {
    val context = context ?: ActivityTracker.currentActivity()?.applicationContext ?: return null
    return when (payload) {
        is HtmlCampaignPayload -> RelativeLayout(context).also { container ->
            container.id = View.generateViewId()
            val assetsPath = storage.EntryProcessor(context, sdkInstance).path + "/" + payload.campaignId + "/html"
            val task = TaskRunnable(HtmlViewCreator(payload, sdkInstance, container), assetsPath, container, 16)
            if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
        }
        is NativeCampaignPayload -> {
            val root = RelativeLayout(context)
            root.id = View.generateViewId()
            val bridge = SdkBridge(WidgetEnvironment(context, sdkInstance, payload, context.resources.displayMetrics.density, meta))
            root.addView(buildContainer(bridge, payload.primaryContainer, root, context))
            root
        }
        else -> null
    }
}

/** A container as a vertical layout of its widgets and nested containers, in their order. */
private fun buildContainer(bridge: SdkBridge, container: Container, root: RelativeLayout, context: Context): View {
    val layout = LinearLayout(context)
    layout.orientation = LinearLayout.VERTICAL
    layout.id = container.id
    for (item in container.widgets) {
        layout.addView(
            if (item.type == ViewType.CONTAINER) buildContainer(bridge, item.widget as Container, root, context)
            else bridge.createWidgetView(item.widget as Widget, Orientation.VERTICAL, root, Dimension(0, 0), root) {}
        )
    }
    return layout
}

/**
 * Adds [view] to the activity's content root; a campaign with a dismiss interval (seconds) is taken
 * off again after it. On a configuration change the view replaces the earlier one's auto-dismiss.
 */
fun K_2.ViewHandler.attachView(activity: Activity, view: View, payload: CampaignPayload, isShowOnConfigChange: Boolean) {
    activity.runOnUiThread {
        val root = activity.findViewById<FrameLayout>(android.R.id.content) ?: return@runOnUiThread
        (view.parent as? ViewGroup)?.removeView(view)
        root.addView(view)
        // The show is recorded: its time for the global delay, and its count and time for the campaign's state.
        app.inapp.InAppInstanceProvider.getCache(sdkInstance).shownCampaigns[payload.campaignId] = System.currentTimeMillis()
        UpdateCampaignStateTask(activity.applicationContext, sdkInstance, app.events.StateUpdateType.SHOWN, payload.campaignId, 1).run()
        val activityName = activity.javaClass.name
        updateActivityTracking(activityName, payload.campaignId)
        if (payload.dismissInterval > 0) {
            val dismissTask = CampaignTaskRunnable(root, view, this, payload, activity.applicationContext, activityName)
            scheduleAutoDismiss(activityName, payload.campaignId, dismissTask, payload.dismissInterval * 1000)
        }
    }
}

/** Builds the loaded campaign's view on the main thread and attaches it to the current activity. */
fun K_2.ViewHandler.showCampaign(context: Context, session: CampaignSession, campaign: CampaignPayload) {
    if (this.context == null) this.context = context.applicationContext ?: context
    Handler(Looper.getMainLooper()).post {
        val activity = ActivityTracker.currentActivity() ?: return@post
        val view = createView(campaign, ModuleUtils.getViewCreationMeta(context)) ?: return@post
        attachView(activity, view, campaign, false)
    }
}
