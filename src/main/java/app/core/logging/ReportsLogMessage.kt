/*
 * Supplies Core_ReportsManager log text lazily: the logger calls invoke() and gets a fixed string
 * picked by the numeric message code.
 */
package app.core.logging

class ReportsLogMessage(private val messageType: Int) : Function0<String> {

     override fun invoke(): String {
            // Codes 0–20 map to fixed texts, and any other value, negatives included, returns the
            // "App in foreground" message. Several codes share the same text, such as 7 and 8, or
            // 10, 11 and 13, so those entries cannot be told apart by text alone.
            return when (this.messageType) {
                 0 -> "Core_ReportsManager backgroundSync() : app is in foreground, background sync execution not required"
                 1 -> "Core_ReportsManager backgroundSync() : Initiating background for all instances"
                 2 -> "Core_ReportsManager backgroundSync() : "
                 3 -> "Core_ReportsManager backgroundSync() : Background Sync Job Completed"
                 4 -> "Core_ReportsManager batchAndSyncData() : "
                 5 -> "Core_ReportsManager batchAndSyncDataAsync() : "
                 6 -> "Core_ReportsManager batchData() : "
                 7 -> "Core_ReportsManager onAppClose() : "
                 8 -> "Core_ReportsManager onAppClose() : "
                 9 -> "Core_ReportsManager onAppOpen() : "
                 10 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : "
                 11 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : "
                 12 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : Will sync data."
                 13 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : "
                 14 -> "Core_ReportsManager scheduleRetry() : Will schedule retry if required."
                 15 -> "Core_ReportsManager scheduleRetry() : will not schedule retry, count exhausted."
                 16 -> "Core_ReportsManager shutDownPeriodicFlush() : "
                 17 -> "Core_ReportsManager shutDownPeriodicFlush() : Shutting down scheduler."
                 18 -> "Core_ReportsManager syncData() : "
                 19 -> "Core_ReportsManager syncDataAsync() : "
                 20 -> "Core_ReportsManager syncDataForAllInstances() : "
                else -> "Core_ReportsManager syncDataForAllInstances() : App in foreground, will not proceed."
         }
    }

    companion object {
        @JvmField val backgroundSyncTaskMessage = ReportsLogMessage(1)
        @JvmField val backgroundSyncTaskFailedMessage = ReportsLogMessage(2)
    }
}
