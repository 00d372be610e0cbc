/*
 * The push module's merged controller, by role: built over a payload it is the notification's
 * content and style builder (text, big-text and expanded styles); built with kind 10 it is the
 * push module's local repository (UserSession), kept in the instance's own preferences file; built
 * with kind 5 it picks the in-app campaign to show.
 */
package inapp.campaign

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.inapp.model.TextContent
import campaign.CampaignSession
import core.model.SdkInstance
import model.CampaignPayload
import org.json.JSONObject
import pushbase.messages.LocalRepositoryLogMessages
import pushbase.messages.UserSession
import java.net.URL

class InAppController private constructor(val context: Context, val sdkInstance: SdkInstance, private val campaign: CampaignPayload?, val kind: Int) : UserSession {
    constructor(context: Context, sdkInstance: SdkInstance, payload: CampaignPayload) : this(context, sdkInstance, payload, 0)
    constructor(context: Context, sdkInstance: SdkInstance, kind: Int) : this(context, sdkInstance, null, kind)

    // Builder role
    val payload: CampaignPayload get() = campaign ?: throw IllegalStateException("No payload for controller kind $kind")
    internal val textContent: TextContent get() = payload.text

    /** Big-text style with the payload's title, message and summary. */
    fun applyStyle(builder: NotificationCompat.Builder) {
        val text = textContent
        val style = NotificationCompat.BigTextStyle().setBigContentTitle(text.title).bigText(text.message)
        if (text.summary.isNotBlank()) style.setSummaryText(text.summary)
        builder.setStyle(style)
    }

    /** The expanded template: a big picture from the payload's "gcm_image_url", big text when there is none or it fails. */
    fun applyExpandedStyle(builder: NotificationCompat.Builder) {
        val imageUrl = payload.payload.getString("gcm_image_url")
        val image = if (imageUrl.isNullOrBlank()) null else try {
            URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "InAppController applyExpandedStyle() : image download failed" }; null
        }
        if (image == null) { applyStyle(builder); return }
        val text = textContent
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).setBigContentTitle(text.title).setSummaryText(text.message))
    }

    // Repository role (kind 10)
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("pushbase_" + sdkInstance.instanceMeta.appId, Context.MODE_PRIVATE) }

    private inline fun <T> guarded(logKind: Int, fallback: T, block: () -> T): T = try { block() } catch (t: Throwable) {
        sdkInstance.logger.log(1, t) { LocalRepositoryLogMessages(this, logKind).invoke() }; fallback
    }

    private fun campaignIds(): Set<String> = prefs.getStringSet("campaign_ids", emptySet()) ?: emptySet()

    override fun clearCampaignData() = guarded(0, Unit) {
        val editor = prefs.edit()
        prefs.all.keys.filter { it != "opt_out" && it != "permission_request_count" && it != "log_status" }.forEach { editor.remove(it) }
        editor.apply()
    }

    override fun getCampaign(campaignId: String): CampaignPayload {
        val stored = JSONObject(prefs.getString("campaign_$campaignId", null) ?: throw NoSuchElementException("No campaign $campaignId"))
        val bundle = Bundle()
        stored.keys().forEach { key -> when (val value = stored.get(key)) { is Number -> bundle.putLong(key, value.toLong()); else -> bundle.putString(key, value.toString()) } }
        return CampaignPayload(bundle)
    }

    override fun hasCampaign(campaignId: String): Boolean = guarded(1, false) { prefs.contains("campaign_$campaignId") }

    override fun getPermissionRequestCount(): Int = guarded(3, 0) { prefs.getInt("permission_request_count", 0) }

    override fun addPermissionRequestCount(count: Int) = guarded(10, Unit) {
        prefs.edit().putInt("permission_request_count", prefs.getInt("permission_request_count", 0) + count).apply()
    }

    /** Stores the payload's string and long (received time) entries under its campaign id; -1 when it has none or storing failed. */
    override fun saveCampaign(campaign: CampaignPayload): Long = guarded(6, -1L) {
        if (campaign.campaignId.isBlank()) return@guarded -1L
        val json = JSONObject()
        campaign.payload.keySet().forEach { key -> when (val value = campaign.payload.get(key)) { is String, is Long -> json.put(key, value) } }
        prefs.edit().putString("campaign_${campaign.campaignId}", json.toString()).apply()
        prefs.all.keys.count { it.startsWith("campaign_") && it != "campaign_ids" }.toLong()
    }

    override fun insertCampaignId(campaignId: String): Long = guarded(7, -1L) {
        val ids = campaignIds() + campaignId
        prefs.edit().putStringSet("campaign_ids", ids).apply()
        ids.size.toLong()
    }

    /** Marks the clicked campaign of [bundle]; needs the received time the display path stored. Returns the rows changed, -1 on failure. */
    override fun updateMessageClicked(bundle: Bundle): Int = guarded(9, -1) {
        if (bundle.getLong("MOE_MSG_RECEIVED_TIME", -1L) == -1L) {
            sdkInstance.logger.log { LocalRepositoryLogMessages(this, 8).invoke() }
            return@guarded -1
        }
        val campaignId = bundle.getString("gcm_campaign_id") ?: return@guarded 0
        prefs.edit().putBoolean("clicked_$campaignId", true).apply()
        if (hasCampaign(campaignId)) 1 else 0
    }

    override fun getLastShownCampaignId(): String = prefs.getString("last_shown_campaign_id", "") ?: ""
    override fun setLastShownCampaignId(campaignId: String) = prefs.edit().putString("last_shown_campaign_id", campaignId).apply()
    override fun isPushEnabled(): Boolean = !prefs.getBoolean("opt_out", false)
    override fun setOptOut(optOut: Boolean) = prefs.edit().putBoolean("opt_out", optOut).apply()
    override fun storeLogStatus(isEnabled: Boolean) = prefs.edit().putBoolean("log_status", isEnabled).apply()
    /** Storage is off while the user has opted out of push. */
    override fun isStorageEnabled(): Boolean = isPushEnabled()

    // Campaign role (kind 5)
    /**
     * The campaign to show among [campaigns]: of those shown by display rules (a trigger-evaluated one waits
     * for its trigger), the highest delivery priority, then the most recently updated; null for none.
     */
    fun selectCampaign(campaigns: List<CampaignSession>): CampaignSession? =
        campaigns.filter { it.campaignMeta.trigger == null }.maxWithOrNull(compareBy<CampaignSession>({ it.campaignMeta.deliveryControl.priority }, { it.campaignMeta.lastUpdatedTime }))
}
