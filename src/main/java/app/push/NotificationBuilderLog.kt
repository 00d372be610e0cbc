/*
 * Provides the notification builder's log messages; only index 2 reads builder state, the rest are
 * fixed strings.
 */
package app.push

import inapp.campaign.InAppController
import kotlin.jvm.internal.Lambda

class NotificationBuilderLog(@JvmField val builder: InAppController, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        when (this.caseIndex) {
            0 -> return ("PushBase_8.4.0_NotificationBuilder addActionButtonToNotification() : Adding action buttons")
            1 -> return ("PushBase_8.4.0_NotificationBuilder addActionButtonToNotification() : ")
            // Dismiss time is looked up through payload and settings each time invoke() runs, so
            // it reports the value current at logging time.
            2 -> return ("PushBase_8.4.0_NotificationBuilder addAutoDismissIfAny() : Dismiss time: " + builder.payload.campaignData.autoDismissTime)
            3 -> return ("PushBase_8.4.0_NotificationBuilder applyBigTextStyle() : Applying Big Text Style for the notification")
            else -> return ("PushBase_8.4.0_NotificationBuilder setNotificationLargeIcon(): Setting Large Icon Failed.")
        }
    }
}
