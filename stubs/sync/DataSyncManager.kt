/*
 * Stands in for the marketing SDK's data sync manager (not served): a sync of an instance's data is
 * queued on the instance's task handler, which sends the instance's queued batch (as the background syncer
 * does) and records when and why it last synced.
 */
package sync

import android.content.Context
import app.payload.SyncType
import core.model.SdkInstance
import jobs.SyncJob

object DataSyncManager {
    /** The last sync of each instance (by app id): its type and time (ms). */
    val lastSync = HashMap<String, Pair<SyncType, Long>>()

    @JvmStatic
    fun syncData(context: Context, sdkInstance: SdkInstance, syncType: SyncType) {
        sdkInstance.taskHandler.execute(SyncJob("SYNC_DATA_" + syncType, true, Runnable {
            app.core.logging.BackgroundSyncHelper.syncer?.invoke(context, sdkInstance, syncType)
            synchronized(lastSync) { lastSync[sdkInstance.instanceMeta.appId] = syncType to System.currentTimeMillis() }
        }))
    }
}
