/*
 * Maps a selector to one of the notification click handler's fixed log texts. Selectors 0 and 2
 * share text, and any value other than 0 to 3 gives the onClick text.
 */
package push.handlers

import app.push.click.NotificationClickHandler

class ClickHandlerMessageSupplier(
    private val clickHandler: NotificationClickHandler,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            0 -> "PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : "
            1 -> "PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : Notification dismiss is disabled, will not dismiss"
            2 -> "PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : "
            3 -> "PushBase_8.4.0_ClickHandler getClickIntentFlags() : "
            else -> "PushBase_8.4.0_ClickHandler onClick() : "
        }
    }
}
