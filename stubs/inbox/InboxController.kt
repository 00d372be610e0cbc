/*
 * Stands in for the marketing SDK's inbox (not served): the inbox messages of each account (app id)
 * are the push campaigns the push module stored for that instance when it showed them (its
 * repository, the "pushbase_<app id>" preferences: "campaign_<id>" holds a campaign's payload as
 * JSON and "clicked_<id>" marks it clicked). The inbox bridge (app.bridge2.SdkBridge) reads them as a
 * list and as the count of unclicked messages; a message is marked clicked by an update and removed
 * when applied as handled.
 */
package inbox

import android.content.Context
import android.content.SharedPreferences
import inboxdata.InboxData
import inboxmodel.InboxMessage
import org.json.JSONObject

class InboxController(val kind: Int) {
    class Stats(val count: Long)

    private fun storage(context: Context, appId: String): SharedPreferences =
        context.getSharedPreferences("pushbase_$appId", Context.MODE_PRIVATE)

    private fun messages(context: Context, appId: String): List<InboxMessage> {
        val prefs = storage(context, appId)
        return prefs.all.keys.filter { it.startsWith("campaign_") && it != "campaign_ids" }.sorted().map { key ->
            val campaignId = key.removePrefix("campaign_")
            InboxMessage(campaignId.hashCode().toLong(), campaignId, prefs.getBoolean("clicked_$campaignId", false),
                JSONObject(prefs.getString(key, null) ?: "{}"))
        }
    }

    fun fetchMessages(context: Context, appId: String): InboxData =
        synchronized(this) { InboxData(appId, messages(context, appId)) }

    fun fetchUnclickedStats(context: Context, appId: String): Stats? =
        synchronized(this) { Stats(messages(context, appId).count { !it.isClicked }.toLong()) }

    /** Marks the stored campaign of the message as clicked. */
    fun applyUpdate(context: Context, message: InboxMessage, appId: String) {
        synchronized(this) { storage(context, appId).edit().putBoolean("clicked_${message.campaignId}", true).apply() }
    }

    /** Removes the stored campaign of the message. */
    fun applyMessage(context: Context, message: InboxMessage, appId: String) {
        synchronized(this) { storage(context, appId).edit().remove("campaign_${message.campaignId}").remove("clicked_${message.campaignId}").apply() }
    }

    companion object {
        @JvmStatic @Volatile var instance: InboxController? = null
    }
}
