/*
 * Builds the push receiver's dismiss and action log messages, pairing the receiver's tag with a
 * caller-supplied value.
 */
package app.push

import com.moengage.pushbase.internal.MoEPushReceiver
import kotlin.jvm.internal.Lambda

/**
 * The tag parameter may be null; string concatenation then writes null into the message instead of
 * failing.
 */
class PushReceiverDismissLog(@JvmField val receiver: MoEPushReceiver, @JvmField val tag: String?, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        when (this.caseIndex) {
            0 -> return (this.receiver.tag + " handleNotificationDismiss() : Will try to dismiss notification, Notification Tag: " + tag)
            1 -> return (this.receiver.tag + " handleNotificationDismiss() : Notification dismissed for Tag: " + tag)
            else -> return (this.receiver.tag + " onReceive() : Action: " + tag)
        }
    }
}
