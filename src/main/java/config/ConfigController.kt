/*
 * The per-instance remote-config controller, bound to the context and SdkInstance it was first
 * asked for; SdkComponentProvider keeps one per app id.
 */
package config

import android.content.Context
import core.model.SdkInstance

class ConfigController(val context: Context, val sdkInstance: SdkInstance) {
    /** When the config was last synced (ms). */
    @Volatile var lastSyncTime: Long = 0L

    /** Syncs the config unless the last sync is more recent than [minimumInterval] ms; the network module sets [syncer]. */
    fun syncConfig(context: Context, minimumInterval: Long) {
        val now = System.currentTimeMillis()
        if (now - lastSyncTime < minimumInterval) return
        lastSyncTime = now
        syncer?.invoke(context, sdkInstance)
    }

    companion object {
        @JvmStatic @Volatile var syncer: ((Context, SdkInstance) -> Unit)? = null
    }
}
