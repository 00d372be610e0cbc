/*
 * Supplies log text for test in-app activity-launch tracking, returning a fixed string chosen by
 * messageType only when invoke is called.
 */
package app.inapp

import callback.HKCallback

class NortaVanEventMessage(val messageType: Int) : HKCallback {
    override fun invoke(): String {
        when (messageType) {
            0 -> {
                return "InApp_8.8.1_NortaVanEventHelper trackActivityLaunchEvent(): Meta sync is pending, Updating Test InAppCache"
            }

            1 -> {
                return "InApp_8.8.1_NortaVanEventHelper trackActivityLaunchEvent(): Activity Launched"
            }

            2 -> {
                return "InApp_8.8.1_NortaVanEventHelper trackActivityLaunchEvent():"
            }

            3 -> {
                return "InApp_8.8.1_NortaVanEventHelper trackShowInAppCalledEvent(): "
            }

            else -> {
                return "createAndSaveBatches() : Test InApp Meta is Null"
            }
        }
    }

    /**
     * Shared instances, one per type, so callers such as SdkInitTask reuse them rather than
     * allocating a message for each log call; type 4, and any value outside 0 to 3, gives the
     * meta-is-null text.
     */
    companion object {
        val metaSyncPending = NortaVanEventMessage(0)
        val activityLaunched = NortaVanEventMessage(1)
        val activityLaunchEvent = NortaVanEventMessage(2)
        val showInAppCalledEvent = NortaVanEventMessage(3)
        val metaNull = NortaVanEventMessage(4)
    }
}
