/*
 * Maps a numeric kind to a fixed log message for PushProcessor, as PushHelperLog does for
 * PushHelper; kinds 0 to 4 are listed, and any other value, such as 5, yields the
 * serverSyncIfRequired fallback.
 */
package app.push

import kotlin.jvm.internal.Lambda
import messaging.render.BatchUpdater as PushProcessor

class PushProcessorLog(val processor: PushProcessor, val kind: Int) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> "PushBase_8.4.0_PushProcessor logNotificationClicked() : SDK Disabled."
            1 -> "PushBase_8.4.0_PushProcessor logNotificationClicked() : "
            2 -> "PushBase_8.4.0_PushProcessor logNotificationClicked() : SDK Disabled."
            3 -> "PushBase_8.4.0_PushProcessor logNotificationClicked() : "
            4 -> "PushBase_8.4.0_PushProcessor serverSyncIfRequired() : Sync APIs if required."
            else -> "PushBase_8.4.0_PushProcessor serverSyncIfRequired() : "
        }
    }
}
