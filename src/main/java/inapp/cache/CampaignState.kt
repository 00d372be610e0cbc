/*
 * The in-app repository of one SDK instance: the running test in-app session's campaign, the local
 * store of its events and batches, the upload of a batch to the backend, and the last campaign sync
 * time. The store keeps its rows as JSON in the instance's own preferences file, so stored events and
 * batches outlive the process until they are sent.
 */
package inapp.cache

import android.content.Context
import android.content.SharedPreferences
import app.inapp.CampaignDetails
import app.inapp.InAppInstanceProvider
import app.inapp2.buildDataCenterUri
import core.model.ObjectValueWrapper
import core.model.SdkInstance
import core.model.StringValueWrapper
import core.model.ValueHolder
import network.NetworkException
import nortavan.NortaVanBatchEntity
import nortavan.NortaVanEventEntity
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class CampaignState(val context: Context, val sdkInstance: SdkInstance) {
    internal val localRepository = InAppLocalRepository(
        context.getSharedPreferences("inapp_local_" + sdkInstance.instanceMeta.appId, Context.MODE_PRIVATE)
    )

    /** The stored test in-app session's campaign, null when no session runs. */
    val campaignDetails: CampaignDetails?
        get() = InAppInstanceProvider.getRepository(context, sdkInstance).getSession()

    fun storeLastSyncTime(seconds: Long) = localRepository.storeLastSyncTime(seconds)

    /** Drops the stored test events and batches and the sync time, so the next sync starts afresh. */
    fun flushCache() = localRepository.clear()

    /**
     * Posts one batch of test events with the extras describing the send. A refused request gives a
     * StringValueWrapper with the answer, a sent one an ObjectValueWrapper with the body; no
     * connection throws NetworkException.
     */
    fun sendRequest(context: Context, requestId: String, batchData: JSONObject, extras: JSONObject): ValueHolder {
        val url = URL(buildDataCenterUri(sdkInstance).appendEncodedPath("v1/inapp/test/events").build().toString())
        val body = JSONObject().put("request_id", requestId).put("data", batchData).put("meta", extras).toString()
        val connection = try {
            (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"; doOutput = true; connectTimeout = 10_000; readTimeout = 10_000
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("App-Id", sdkInstance.initConfig.appId)
                outputStream.use { it.write(body.toByteArray()) }
            }
        } catch (e: IOException) {
            throw NetworkException("No network: ${e.message}")
        }
        try {
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val answer = stream?.bufferedReader()?.use { it.readText() } ?: ""
            return if (code in 200..299) ObjectValueWrapper(answer) else StringValueWrapper("$code $answer")
        } finally {
            connection.disconnect()
        }
    }

    fun isModuleEnabled(): Boolean = app.inapp3.ModuleUtils.isModuleEnabled(context, sdkInstance)

    /** The synced campaigns (self-handled, nudges, trigger-based) whose expiry time (ms) has not passed. */
    fun getAllNonExpiredCampaigns(): List<campaign.CampaignSession> {
        val cache = app.inapp3.InAppSdkHelper.getInAppCache(sdkInstance)
        val now = System.currentTimeMillis()
        return (cache.selfHandledCampaigns + cache.campaignsByPosition.values.flatten() + cache.dismissedCampaigns)
            .distinctBy { it.campaignMeta.id }.filter { it.campaignMeta.expiryTime > now }
    }

    /**
     * Asks the backend for the test (draft) campaign with this id for the device. A refused request
     * gives a StringValueWrapper with the answer's message, a sent one an ObjectValueWrapper with the
     * parsed campaign; null when no answer could be had or read.
     */
    fun fetchTestCampaign(campaignId: String, deviceType: core.model.DeviceType, devicePayload: core.network.DevicePayload): Any? =
        fetchCampaign("v1/inapp/test/campaign", campaignId, deviceType, devicePayload)

    /** Like [fetchTestCampaign], for a live campaign. */
    fun fetchCampaign(campaignId: String, deviceType: core.model.DeviceType, devicePayload: core.network.DevicePayload): Any? =
        fetchCampaign("v1/inapp/campaign", campaignId, deviceType, devicePayload)

    private fun fetchCampaign(path: String, campaignId: String, deviceType: core.model.DeviceType, devicePayload: core.network.DevicePayload): Any? = try {
        val url = URL(buildDataCenterUri(sdkInstance).appendEncodedPath(path).appendPath(campaignId)
            .appendQueryParameter("device_type", deviceType.name).build().toString())
        val connection = (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 10_000; readTimeout = 10_000
            setRequestProperty("App-Id", sdkInstance.initConfig.appId)
            val headers = devicePayload.headers
            headers.keys().forEach { setRequestProperty(it, headers.optString(it)) }
        }
        try {
            val code = connection.responseCode
            val answer = (if (code in 200..299) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
            if (code in 200..299) ObjectValueWrapper(app.inapp2.InAppParser.parseCampaign(JSONObject(answer)))
            else StringValueWrapper(JSONObject(answer.ifBlank { "{}" }).optString("description", "$code $answer"))
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        null
    }
}

/** The stored test in-app events and batches (ids from one counter), and the last campaign sync time. */
internal class InAppLocalRepository(private val prefs: SharedPreferences) {
    private fun rows(key: String): JSONArray = JSONArray(prefs.getString(key, "[]"))

    private fun nextId(): Long = (prefs.getLong("next_id", 0L) + 1).also { prefs.edit().putLong("next_id", it).commit() }

    private fun write(key: String, rows: JSONArray): Boolean = prefs.edit().putString(key, rows.toString()).commit()

    @Synchronized
    fun insertNortaVanEvent(event: NortaVanEventEntity): Long = try {
        val id = nextId()
        val row = JSONObject().put("id", id).put("campaign_id", event.campaignId).put("time", event.time).put("details", event.details)
        if (write("events", rows("events").put(row))) id else -1L
    } catch (e: Exception) { -1L }

    @Synchronized
    fun getNortaVanEvents(): List<NortaVanEventEntity> = rows("events").let { rows ->
        (0 until rows.length()).map { rows.getJSONObject(it) }
            .map { NortaVanEventEntity(it.getLong("id"), it.getString("campaign_id"), it.getLong("time"), it.getString("details")) }
    }

    /** Deletes the given events; the number deleted, or -1 when the store could not be written. */
    @Synchronized
    fun deleteNortaVanEvents(dataPoints: List<NortaVanEventEntity>): Long = try {
        val ids = dataPoints.map { it.id }.toSet()
        val rows = rows("events")
        val kept = JSONArray()
        for (index in 0 until rows.length()) rows.getJSONObject(index).let { if (it.getLong("id") !in ids) kept.put(it) }
        if (write("events", kept)) (rows.length() - kept.length()).toLong() else -1L
    } catch (e: Exception) { -1L }

    /** Stores the batch under a new id; the id, or -1 when it could not be stored. */
    @Synchronized
    fun insertNortaVanBatch(batch: NortaVanBatchEntity): Long = try {
        val id = nextId()
        val row = JSONObject().put("id", id).put("batch_id", batch.batchId).put("payload", batch.payload)
        if (write("batches", rows("batches").put(row))) id else -1L
    } catch (e: Exception) { -1L }

    @Synchronized
    fun getNortaVanBatches(): List<NortaVanBatchEntity> = rows("batches").let { rows ->
        (0 until rows.length()).map { rows.getJSONObject(it) }
            .map { NortaVanBatchEntity(it.getLong("id"), it.getString("batch_id"), it.getJSONObject("payload")) }
    }

    @Synchronized
    fun deleteNortaVanBatch(batch: NortaVanBatchEntity): Boolean {
        val rows = rows("batches")
        val kept = JSONArray()
        for (index in 0 until rows.length()) rows.getJSONObject(index).let { if (it.getLong("id") != batch.id) kept.put(it) }
        return write("batches", kept)
    }

    fun getLastSyncTime(): Long = prefs.getLong("last_sync_time", 0L)

    fun storeLastSyncTime(seconds: Long) { prefs.edit().putLong("last_sync_time", seconds).apply() }

    @Synchronized
    fun clear() { prefs.edit().clear().apply() }
}
