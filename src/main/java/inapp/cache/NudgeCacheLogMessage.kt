/*
 * Formats the cache log line for adding (type 0) or removing (any other type) a last-shown nudge,
 * showing the activity name and the nudge.
 */
package inapp.cache

import nudge.NudgeCampaign

/**
 * The nudge appears through its toString(), so that method's format decides what the log shows.
 */
class NudgeCacheLogMessage(
    private val activityName: String,
    private val nudge: NudgeCampaign,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        return when(type){
            0 -> {
                "InApp_8.8.1_InAppGlobalCache addLastShownNudge() : Added Last Shown Nudge to cache, Activity: $activityName , Nudge: $nudge"
            }

            else -> {
                "InApp_8.8.1_InAppGlobalCache removeLastShownNudge() : Removed Last Shown Nudge from cache, Activity: $activityName , Nudge: $nudge"
            }
        }
    }


}
