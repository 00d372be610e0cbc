/*
 * Stands in for the marketing push module's message-listener log lines (not served), by kind: 3
 * when a notification was cleared, 5 when one was received, 6 when one was posted.
 */
package listeners

import com.moengage.pushbase.push.PushMessageListener

class PushMessageListenerLog(val listener: PushMessageListener, val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        3 -> "PushBase_8.4.0_PushMessageListener onNotificationCleared() : Callback for notification cleared."
        5 -> "PushBase_8.4.0_PushMessageListener onNotificationReceived() : Callback for notification received."
        6 -> "PushBase_8.4.0_PushMessageListener onPostNotificationReceived() : Notification posted."
        else -> "PushBase_8.4.0_PushMessageListener : "
    }
}
