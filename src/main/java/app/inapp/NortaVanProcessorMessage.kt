/*
 * Supplies fixed log texts for NortaVanEventProcessor's pending-event replay and event tracking,
 * selected by messageType when invoke is called.
 */
package app.inapp

import callback.HKCallback

/**
 * NortaVanEventProcessor passes type 0 when replaying pending events and type 7 before submitting
 * an event; 7 and any other unmatched value reach the final template.
 */
class NortaVanProcessorMessage(
    val processor: NortaVanEventProcessor,
    val messageType: Int,
) : HKCallback {
    override fun invoke(): String {
        when (messageType) {
            0 -> {
                return "InApp_8.8.1_NortaVanEventProcessor processPendingNortaVanEvents() : Processing Pending Test InApp Events"
            }

            // Types 1 to 5 describe the ways processNortaVanEvent can stop or defer an event: no
            // session, termination in progress, missing meta, unsupported campaign type or expired
            // session.
            1 -> {
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): Test InApp Session Not found, returning"
            }

            2 -> {
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): Session Termination in Progress, Adding Event to Cache"
            }

            3 -> {
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): NortaVanCampaign Meta Not found, adding it to cache"
            }

            4 -> {
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): NortaVanEvent cannot be tracked for campaign type"
            }

            5 -> {
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): NortaVan Session is Expired, Returning. "
            }

            6 -> {
                return "InApp_8.8.1_NortaVanEventProcessor trackNortaVanEvent(): "
            }

            else -> {
                return "InApp_8.8.1_NortaVanEventProcessor trackNortaVanEvent() : Track test InApp event if required"
            }
        }
    }
}
