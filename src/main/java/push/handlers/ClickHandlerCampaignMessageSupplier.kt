/*
 * Builds click handler log texts from a campaign payload read at invoke time. Selector 0 prints
 * the campaign id. Any other value requires notificationPayload to be a NotificationFeatures and
 * prints its isPersistent flag.
 */
package push.handlers

import app.push.click.NotificationClickHandler
import model.CampaignPayloadData
import model.CampaignPayload

class ClickHandlerCampaignMessageSupplier(
    private val clickHandler: NotificationClickHandler,
    private val pushPayload : CampaignPayload,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            0 -> "PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : Campaign-id: ${pushPayload.campaignId}"
            else -> "PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : is persistent notification? ${pushPayload.campaignData.isPersistent}"
        }
    }
}
