/*
 * Builds the sync-interval log line, using the background-sync wording for mode 0 and the
 * periodic-sync wording for any other mode, each followed by data.a.
 */
package app.attribute

import kotlin.jvm.internal.Ref

class SyncIntervalLogger(
    val data: Ref.LongRef,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val result: Any
        when (this.mode) {
            0 -> result = "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: " + this.data.element
            else -> result = "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: " + this.data.element
        }
        return result
    }
}
