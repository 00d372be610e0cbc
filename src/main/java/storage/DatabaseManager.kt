/*
 * The per-instance database access point of the SDK core: one per app id, bound to the application
 * context and the SdkInstance it was first asked for.
 */
package storage

import android.content.Context
import core.model.SdkInstance

class DatabaseManager private constructor(val context: Context, val sdkInstance: SdkInstance) {
    companion object {
        private val managers = mutableMapOf<String, DatabaseManager>()

        fun getDatabaseManager(context: Context, sdkInstance: SdkInstance): DatabaseManager = synchronized(managers) {
            managers.getOrPut(sdkInstance.instanceMeta.appId) { DatabaseManager(context, sdkInstance) }
        }
    }
}
