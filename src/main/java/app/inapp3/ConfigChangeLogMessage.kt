/*
 * Builds log text for the configuration change handler lazily: each instance pairs a handler with
 * a case index, and invoke() picks the string for that index. The text is formed only when
 * invoke() runs, so cached or handler state is read at that moment rather than at construction.
 */
package app.inapp3

import inapp.cache.CampaignCache
import callback.HKCallback
import kotlin.jvm.internal.Lambda
import model.ActivityState

/**
 * caseIndex decides which message invoke() returns; handler is read only by case 7.
 */
internal class ConfigChangeLogMessage(
    private val handler: CallbackDispatcher,
    private val caseIndex: Int,
) : Lambda<Any>(0), HKCallback {
    /**
     * Indices 0 to 7 map to fixed messages, and every other value, negatives included, falls to
     * the else message.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            "InApp_8.8.1_ConfigurationChangeHandler clearGeneralInAppFromConfigCache(): Removing General InApp From Config Cache"
        }
        1 -> {
            "InApp_8.8.1_ConfigurationChangeHandler handleInAppsOnOrientationChange() : Dismiss & Re-render InApp if required"
        }
        2 -> {
            "InApp_8.8.1_ConfigurationChangeHandler handleInAppsOnOrientationChange() : Orientation of Activity is changed"
        }
        3 -> {
            "InApp_8.8.1_ConfigurationChangeHandler clearNudgeInAppConfigCache():"
        }
        4 -> {
            "InApp_8.8.1_ConfigurationChangeHandler saveLastInAppShownData() : resetting"
        }
        // CampaignCache.cachedCampaign is read when invoke() runs, so the text shows the cache's
        // contents at that moment.
        5 -> {
            "InApp_8.8.1_ConfigurationChangeHandler showInAppOnConfigurationChange() : Will try to show in-app, ${CampaignCache.cachedCampaign}"
        }
        6 -> {
            "InApp_8.8.1_ConfigurationChangeHandler showInAppOnConfigurationChange() : "
        }
        7 -> {
            // Case 7 casts the handler's target to ActivityState, so it needs that field to hold
            // one. Orientation and activity name then go into the text, for example "[orientation,
            // activityName]".
            val data = handler.target as ActivityState
            "InApp_8.8.1_ConfigurationChangeHandler updateActivityData() : configChangeMeta: configChangeMeta:[${data.orientation}, ${data.activityName}]"
        }
        else -> {
            "InApp_8.8.1_ConfigurationChangeHandler updateActivityData() : exception encountered, resetting data"
        }
    }
}
