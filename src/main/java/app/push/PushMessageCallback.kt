/*
 * Logs on a push message listener's behalf; caseIndex decides whether that listener comes from the
 * registry cache for the handler's SDK instance or from the handler directly, and the message
 * index used differs with it.
 */
package app.push

import android.content.Context
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener
import listeners.PushMessageListenerLog
import kotlin.jvm.internal.Lambda

class PushMessageCallback(
    @JvmField val handler: PushNotificationHandler,
    @JvmField val context: Context,
    @JvmField val payload: Bundle,
    @JvmField val caseIndex: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        val notificationHandler = handler
        when (caseIndex) {
            // Index 0 fetches the listener registered in the instance's cache and logs its message
            // 3 through the listener's own logger.
            0 -> {
                val listener: PushMessageListener =
                    PushHandlerRegistry.getPushListener(notificationHandler.sdkInstance).messageListener
                listener.b.logger.log {
                    PushMessageListenerLog(listener, 3).invoke()
                }
            }
            else -> {
                // Any other index uses the handler's pushMessageListener and logs message 6
                // through that listener's logger.
                val listener: PushMessageListener = notificationHandler.pushMessageListener
                listener.b.logger.log {
                    PushMessageListenerLog(listener, 6).invoke()
                }
            }
        }
    }
}
