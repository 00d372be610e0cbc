/*
 * Supplies NotificationHandler's log messages for building, posting, click handling and
 * post-processing of push notifications, chosen by caseIndex and produced when invoke() runs.
 */
package app.push

import kotlin.jvm.internal.Lambda

class NotificationHandlerLog(@JvmField val handler: PushNotificationHandler, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        when (this.caseIndex) {
            // Indices follow method order: 0 to 2 cover building and the notification intent, 3 to
            // 8 handleNotification(), 9 multiple-notification handling and 10 to 12 listener
            // notifications.
            0 -> return ("PushBase_8.4.0_NotificationHandler buildNotification() : ")
            1 -> return ("PushBase_8.4.0_NotificationHandler buildNotification() : Applying Big Text Style")
            2 -> return ("PushBase_8.4.0_NotificationHandler getNotificationIntent() : Fetching notification intent.")
            3 -> return ("PushBase_8.4.0_NotificationHandler handleNotification() : Campaign should only be saved in inbox, will save and return.")
            4 -> return ("PushBase_8.4.0_NotificationHandler handleNotification() : Build image notification.")
            5 -> return ("PushBase_8.4.0_NotificationHandler handleNotification() : re-posting not required.")
            6 -> return ("PushBase_8.4.0_NotificationHandler handleNotification() : Posting Notification Update as silent")
            7 -> return ("PushBase_8.4.0_NotificationHandler handleNotification() : ")
            8 -> return ("PushBase_8.4.0_NotificationHandler handleNotification() : Will process notification payload.")
            9 -> return ("PushBase_8.4.0_NotificationHandler handleShowMultipleNotification() : showMultipleNotification is disabled, cancelling notification update.")
            10 -> return ("PushBase_8.4.0_NotificationHandler notifyNotificationCleared() : Notifying notification Clear/dismiss")
            11 -> return ("PushBase_8.4.0_NotificationHandler notifyNotificationReceived() : Notifying notification received if required.")
            12 -> return ("PushBase_8.4.0_NotificationHandler notifyPostNotificationReceived() : Passing onPostNotificationReceived() callback if required")
            // Indices 13 to 16 trace a click: it starts, then either the application takes over
            // redirection or the SDK continues, with 16 for the general click message.
            13 -> return ("PushBase_8.4.0_NotificationHandler onNotificationClick() : Will process notification click.")
            14 -> return ("PushBase_8.4.0_NotificationHandler onNotificationClick() : Application handled redirection, will not process further.")
            15 -> return ("PushBase_8.4.0_NotificationHandler onNotificationClick() : SDK processing notification click")
            16 -> return ("PushBase_8.4.0_NotificationHandler onNotificationClick() : ")
            // Indices 17 to 19 bracket post-processing, with 18 logged before the optional inbox
            // save.
            17 -> return ("PushBase_8.4.0_NotificationHandler postNotificationProcessing() : ")
            18 -> return ("PushBase_8.4.0_NotificationHandler postNotificationProcessing() : Will add campaign to inbox if needed")
            19 -> return ("PushBase_8.4.0_NotificationHandler postNotificationProcessing() : completed postNotificationProcessing()")
            20 -> return ("PushBase_8.4.0_NotificationHandler processInboxOnlyCampaign() : Campaign need not be shown in notification drawer. Will be saved in inbox.")
            // Index 21 is the one PayloadProcessingTask logs before reading server driven config;
            // any index above 21 gives the removeExistingNotificationFromDrawerIfAny() message.
            21 -> return ("PushBase_8.4.0_NotificationHandler processServerDrivenConfig() : Processing server driven config")
            else -> return ("PushBase_8.4.0_NotificationHandler removeExistingNotificationFromDrawerIfAny() : ")
        }
    }
}
