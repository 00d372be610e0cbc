/*
 * Stands in for the marketing SDK's inbox (not served): the inbox messages of each account (app id),
 * read by the inbox bridge (app.bridge2.SdkBridge) as a list and as the count of unclicked messages; a
 * message is marked clicked by an update and removed when applied as handled.
 */
package inbox

import android.content.Context
import inboxdata.InboxData
import inboxmodel.InboxMessage

class InboxController(val kind: Int) {
    class Stats(val count: Long)

    private val messagesByApp = HashMap<String, MutableList<InboxMessage>>()

    private fun messages(appId: String): MutableList<InboxMessage> = messagesByApp.getOrPut(appId) { ArrayList() }

    fun fetchMessages(context: Context, appId: String): InboxData =
        synchronized(this) { InboxData(appId, ArrayList(messages(appId))) }

    fun fetchUnclickedStats(context: Context, appId: String): Stats? =
        synchronized(this) { Stats(messages(appId).count { !it.isClicked }.toLong()) }

    /** Marks the stored message with the same id as clicked. */
    fun applyUpdate(context: Context, message: InboxMessage, appId: String) {
        synchronized(this) { messages(appId).filter { it.id == message.id }.forEach { it.isClicked = true } }
    }

    /** Removes the stored message with the same id. */
    fun applyMessage(context: Context, message: InboxMessage, appId: String) {
        synchronized(this) { messages(appId).removeAll { it.id == message.id } }
    }

    companion object {
        @JvmStatic @Volatile var instance: InboxController? = null
    }
}
