/*
 * Builds log text from two strings, with messageType choosing one of three templates each time
 * invoke runs.
 */
package app.inapp

import callback.HKCallback

/**
 * The first constructor argument, secondValue, fills the first slot in every template; types other
 * than 0 and 1 use the notification tag template.
 */
class TaggedLogMessage(
    val secondValue: String,

    val firstValue: String,

    val messageType: Int,
) : HKCallback {

    /**
     * Fixes the table name to MESSAGES and type 1, so TaggedLogMessage("id") yields "TableName:
     * MESSAGES, Field Name: id".
     */
    constructor(firstValue: String) : this("MESSAGES", firstValue, 1)

    override fun invoke(): String {
        when (messageType) {
            0 -> {
                return "InApp_8.8.1_NortaVanEventHelper trackDeliveryFunnelError(): Track Delivery Funnel Event for CampaignId:$secondValue ,Reason: $firstValue"
            }

            1 -> {
                return "Core_DatabaseUtils isFieldExists() : TableName: $secondValue, Field Name: $firstValue"
            }

            else -> {
                return "PushBase_8.4.0_Utils getNotificationTagFromCampaignId() : Campaign Id: $secondValue, Notification Tag : $firstValue"
            }
        }
    }
}
