/*
 * Builds the push worker's log messages from the worker's tag and a method label; index 0 and 1
 * are explicit and any other index gives onHandleIntent().
 */
package app.push

import com.moengage.pushbase.internal.MoEPushWorker
import kotlin.jvm.internal.Lambda

class PushWorkerLog(@JvmField val worker: MoEPushWorker, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        when (this.caseIndex) {
            0 -> return (this.worker.tag + " dismissNotification() : ")
            1 -> return (this.worker.tag + " handleNotificationCleared() : ")
            else -> return (this.worker.tag + " onHandleIntent() : ")
        }
    }
}
