/*
 * Stands in for the marketing SDK's in-app meta sync manager, which the in-app controller holds under this
 * name (not served, no androidx class): whether a sync was started (`a`) and has succeeded (`b`), the SDK
 * instance (`d`), its lock (`e`), the last synced campaigns (`f`) and the sync listeners (`h`). A sync asks
 * the backend (buildDataCenterUri, v1/inapp/meta) for the campaign meta, gives each campaign its recorded
 * shows as its state, keeps the campaigns in the
 * instance's in-app cache (the self-handled ones also in its self-handled list) and tells the modules waiting for the meta (MetaSyncHelper).
 */
package androidx.core.app

import android.content.Context
import org.json.JSONObject

class C_2(val kind: Int) {
    @Volatile var a = false
    @Volatile var b = false
    var d: Any? = null
    var e: Any? = null
    var f: Any? = null
    var h: ArrayList<Any?> = ArrayList()

    /** True once a sync has been started and has succeeded. */
    fun c(): Boolean = a && b

    /** Forgets the last sync, so the next `f` syncs anew. */
    fun d() { synchronized(e ?: this) { a = false; b = false } }

    /** Runs a sync of the given type for the user state: marks it started, fetches the meta, marks it succeeded, and answers one callback. */
    fun f(context: Context, syncType: Any?, userState: Any?, onSuccess: () -> Any?, onFailure: () -> Any?) {
        synchronized(e ?: this) { a = true }
        try {
            val sdk = d as core.model.SdkInstance
            val campaigns = fetchMeta(sdk)
            f = campaigns
            app.inapp3.InAppSdkHelper.getInAppCache(sdk).dismissedCampaigns = campaigns
            app.inapp3.InAppSdkHelper.getInAppCache(sdk).selfHandledCampaigns = campaigns.filter { app.inapp3.ModuleUtils.isSelfHandled(it) }
            synchronized(e ?: this) { b = true }
            metasync.MetaSyncHelper.syncMeta(context, sdk, campaign.CampaignModule.IN_APP)
            for (listener in h) (listener as? Runnable)?.run()
            onSuccess()
        } catch (t: Throwable) {
            synchronized(e ?: this) { b = false }
            onFailure()
        }
    }

    /** The campaigns the backend lists for the instance; throws when it can't be reached or answers otherwise than 200. */
    private fun fetchMeta(sdk: core.model.SdkInstance): List<campaign.CampaignSession> {
        val url = java.net.URL(app.inapp2.buildDataCenterUri(sdk).appendEncodedPath("v1/inapp/meta").build().toString())
        val connection = (url.openConnection() as java.net.HttpURLConnection).apply {
            connectTimeout = 10_000; readTimeout = 10_000
            setRequestProperty("App-Id", sdk.initConfig.appId)
        }
        try {
            if (connection.responseCode != 200) throw java.io.IOException("meta sync answered " + connection.responseCode)
            val list = JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).getJSONArray("campaigns")
            return (0 until list.length()).map { parseMeta(sdk, list.getJSONObject(it)) }
        } finally {
            connection.disconnect()
        }
    }

    private fun parseMeta(sdk: core.model.SdkInstance, json: JSONObject): campaign.CampaignSession {
        val display = json.optJSONObject("display") ?: JSONObject()
        val contexts = display.optJSONArray("contexts")?.let { array -> (0 until array.length()).map { array.getString(it) }.toSet() }
        val frequency = json.optJSONObject("frequency") ?: JSONObject()
        val orientations = json.optJSONArray("orientations")
        val meta = campaign.CampaignMeta(
            json.getString("campaign_id"), json.optString("campaign_name"), json.optLong("expiry_time", Long.MAX_VALUE / 1000),
            json.optLong("last_updated_time"),
            campaign.DisplayControl(campaign.DisplayRules(display.optString("screen_name").ifEmpty { null }, contexts)),
            json.optString("template_type", "POP_UP"),
            campaign.DeliveryControl(json.optLong("priority"), campaign.FrequencyCapping(
                frequency.optBoolean("ignore_global_delay"), frequency.optLong("count"), frequency.optLong("delay"))),
            json.optJSONObject("campaign_context")?.let { campaign.CampaignContext(it.optString("cid"), it, emptyMap()) },
            enums.InAppType.valueOf(json.optString("inapp_type", "NATIVE")),
            if (orientations == null) setOf(models.ScreenOrientation.ALL)
            else (0 until orientations.length()).map { models.ScreenOrientation.valueOf(orientations.getString(it).uppercase()) }.toSet(),
            campaignstatus.CampaignDisplayType.GENERAL,
            json.optString("position").ifEmpty { null }?.let { types.InAppPosition.valueOf(it.uppercase()) },
            json.optJSONObject("trigger")?.let { campaign.CampaignTrigger(it) }
        )
        val type = if (meta.trigger == null) "general" else "smart"
        return campaign.CampaignSession(meta, app.inapp3.UpdateCampaignStateTask.stateOf(sdk, meta.id), type)
    }
}
