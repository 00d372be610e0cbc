/*
 * The per-instance analytics and cache controller that SdkComponentProvider keeps one of per app
 * id, bound to the context and SdkInstance it was first asked for.
 */
package app.push.click

import activity.ActivityMeta
import android.content.Context
import checks.CoreHelper
import core.model.SdkInstance
import events.EventProperties

class AnalyticsHandler(val context: Context, val sdkInstance: SdkInstance) {
    // members for push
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

    // members for tasks
    /** An analytics event: tracked under its name with its attributes. */
    fun onEvent(event: campaign.EnrichedEvent) {
        val properties = EventProperties(5, 0.toByte())
        event.attributes.keys().forEach { properties.addAttribute(event.attributes.get(it), it) }
        CoreHelper.trackEvent(context, sdkInstance, event.name, properties)
    }
}
