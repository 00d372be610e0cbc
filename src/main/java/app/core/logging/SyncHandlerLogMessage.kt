/*
 * Gives Core_SyncHandler log text on demand, chosen by a message code when the logger invokes it.
 */
package app.core.logging

class SyncHandlerLogMessage(private val syncHandler: SyncHandler, private val messageType: Int) : Function0<String> {
    override fun invoke(): String {
        // Only 0 and 1 have their own texts; every other code returns the scheduleDataSending
        // text.
        return when (this.messageType) {
            0 -> {
                "Core_SyncHandler instantAppCloseDataSync() : syncing data instantly, scheduling app close sync not required"
            }
            1 -> {
                "Core_SyncHandler onAppClose() : "
            }
            else -> {
                "Core_SyncHandler scheduleDataSending() : "
            }
        }
    }
}
