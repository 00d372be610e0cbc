/*
 * Builds the push receiver's log messages by prefixing the receiver's own tag to a fixed method
 * label chosen by caseIndex.
 */
package app.push

import com.moengage.pushbase.internal.MoEPushReceiver
import kotlin.jvm.internal.Lambda

class PushReceiverLog(@JvmField val receiver: MoEPushReceiver, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        when (this.caseIndex) {
            // The tag is read when invoke() runs, so each message reflects the receiver's current
            // tag.
            0 -> return (this.receiver.tag + " handleNotification() : ")
            1 -> return (this.receiver.tag + " onReceive() : ")
            2 -> return (this.receiver.tag + " onReceive() : Not a valid action type.")
            else -> return (this.receiver.tag + " onReceive() : ")
        }
    }
}
