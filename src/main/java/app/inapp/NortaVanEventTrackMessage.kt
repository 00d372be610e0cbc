/*
 * Builds log text that embeds one test in-app event, with messageType naming the processor step
 * that logged it.
 */
package app.inapp

import callback.HKCallback
import nortavan.NortaVanEvent

/**
 * shouldTrackEvent uses type 2 and addDataPoint uses type 3, which falls to the storeDataPoint
 * template; event is inserted through its string form.
 */
class NortaVanEventTrackMessage(
    val processor: NortaVanEventProcessor,
    val event: NortaVanEvent,
    val messageType: Int,
) : HKCallback {
    override fun invoke(): String {
        when (messageType) {
            0 -> {
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): Trying to Track Test InApp Event: $event"
            }

            1 -> {
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): Test InApp Event Successfully Tracked, $event "
            }

            2 -> {
                return "InApp_8.8.1_NortaVanEventProcessor shouldTrackNortaVanEvent(): Evaluating NortaVan Event : $event"
            }

            else -> {
                return "InApp_8.8.1_NortaVanEventProcessor storeDataPoint() : Track Test InApp Event -  $event"
            }
        }
    }
}
