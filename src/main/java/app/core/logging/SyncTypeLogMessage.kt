/*
 * Gives Core_SyncHandler sync-scheduling log text, chosen by message code, with the sync type
 * inserted into each message.
 */
package app.core.logging

class SyncTypeLogMessage(private val syncHandler: SyncHandler, private val syncType: String, private val messageType: Int) : Function0<String> {
    override fun invoke(): String {
        // Codes 0 and 1 pick the app-close and background texts; any other value gives the
        // scheduleBackgroundSyncIfRequired text.
        return when (this.messageType) {
            0 -> {
                "Core_SyncHandler scheduleAppCloseSync() : Sync Type - $syncType"
            }
            1 -> {
                "Core_SyncHandler scheduleBackgroundSync() : Scheduling background sync, type: $syncType"
            }
            else -> {
                "Core_SyncHandler scheduleBackgroundSyncIfRequired() : SyncType: $syncType"
            }
        }
    }
}
