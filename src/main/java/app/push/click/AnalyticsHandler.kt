/*
 * The per-instance analytics and cache controller that SdkComponentProvider keeps one of per app
 * id, bound to the context and SdkInstance it was first asked for.
 */
package app.push.click

import activity.ActivityMeta
import app.core.logging.BackgroundSyncHelper
import app.core.logging.ReportTriggerPoint
import android.content.Context
import checks.CoreHelper
import core.model.SdkInstance
import events.EventProperties

class AnalyticsHandler(val context: Context, val sdkInstance: SdkInstance) {
    /** The activity last started, and when (ms). */
    @Volatile var currentActivity: String? = null
    @Volatile var lastActivityStartTime: Long = 0L

    /** An activity start: remembered as the current screen and tracked as a screen-view event. */
    fun onStart(activityMeta: ActivityMeta) {
        currentActivity = activityMeta.activityName
        lastActivityStartTime = System.currentTimeMillis()
        CoreHelper.trackEvent(context, sdkInstance, "EVENT_ACTION_ACTIVITY_START",
            EventProperties(5, 0.toByte()).addAttribute(activityMeta.activityName, "ACTIVITY_NAME"))
    }

    /** Sends this instance's queued data now, for [trigger] (a periodic flush when none is given). */
    fun syncData(context: Context, trigger: Any?) =
        BackgroundSyncHelper.syncer?.invoke(context, sdkInstance, trigger ?: ReportTriggerPoint.APP_FOREGROUND_PERIODIC_FLUSH)

    /** Drops this instance's tracked events that were not synced yet. */
    fun clearData() {
        synchronized(CoreHelper.pendingEvents) { CoreHelper.pendingEvents.removeAll { it.first == sdkInstance.instanceMeta.appId } }
    }

    /** Drops the cached analytics state (the current activity and its start time). */
    fun clearCache() {
        currentActivity = null
        lastActivityStartTime = 0L
    }

    /** An analytics event: tracked under its name with its attributes. */
    fun onEvent(event: campaign.EnrichedEvent) {
        val properties = EventProperties(5, 0.toByte())
        event.attributes.keys().forEach { properties.addAttribute(event.attributes.get(it), it) }
        CoreHelper.trackEvent(context, sdkInstance, event.name, properties)
    }
}
