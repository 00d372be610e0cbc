/*
 * The per-instance data-sync and storage provider; SdkComponentProvider keeps one per app id.
 */
package app.core.logging

import android.content.Context
import core.model.SdkInstance

class StorageProvider(val sdkInstance: SdkInstance) {
    /** Sends this instance's queued data now, for the given reason. */
    fun periodicFlush(context: Context, triggerPoint: ReportTriggerPoint) = BackgroundSyncHelper.backgroundSync(context, sdkInstance, triggerPoint)
}
