/*
 * Stands in for the marketing SDK core's local storage (not served): one SQLite database per app id
 * with the key-value store and the trigger evaluator's campaign paths, the adapter that queries and
 * writes it, the query and row types, and the marshaller between rows and entities. Written from
 * the callers SdkHandler (key-value and triggered-campaign store kinds) and TriggerEvaluatorProvider.
 */
package storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.inapp.campaign.TriggerCampaignEntity
import campaign.CampaignModule
import core.model.Event
import core.model.SdkInstance
import logging.Logger2
import org.json.JSONObject

/** The storage of one instance: [dbAdapter] over the instance's database file. */
class StorageProvider(val context: Context, val sdkInstance: SdkInstance) {
    val dbAdapter = DbAdapter(Helper(context, "sdk_storage_" + sdkInstance.instanceMeta.appId))

    private class Helper(context: Context, name: String) : SQLiteOpenHelper(context.applicationContext, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS KEY_VALUE_STORE (_id INTEGER PRIMARY KEY, key TEXT, value TEXT, timestamp INTEGER)")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS TRIGGERED_CAMPAIGN_PATHS (_id INTEGER PRIMARY KEY, campaign_id TEXT, module TEXT, " +
                    "campaign_path TEXT, primary_event_time INTEGER, campaign_expiry_time INTEGER, " +
                    "allowed_duration_for_secondary_condition INTEGER, job_id INTEGER, last_performed_primary_event TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    companion object {
        private val providers = mutableMapOf<String, StorageProvider>()

        /** One provider per app id; the first caller's context opens the database. */
        @JvmStatic
        fun create(context: Context, sdkInstance: SdkInstance): StorageProvider = synchronized(providers) {
            providers.getOrPut(sdkInstance.instanceMeta.appId) { StorageProvider(context, sdkInstance) }
        }

        /** The columns of KEY_VALUE_STORE and of TRIGGERED_CAMPAIGN_PATHS, in row order. */
        @JvmField val KEY_VALUE_COLUMNS = arrayOf("_id", "key", "value", "timestamp")
        @JvmField val CAMPAIGN_PATH_COLUMNS = arrayOf(
            "_id", "campaign_id", "module", "campaign_path", "primary_event_time", "campaign_expiry_time",
            "allowed_duration_for_secondary_condition", "job_id", "last_performed_primary_event"
        )
    }
}

/** Reads and writes through [helper]; an insert or query failure is logged and gives -1 or null. */
class DbAdapter(val helper: SQLiteOpenHelper) {
    fun insert(table: String, values: ContentValues): Long = try {
        helper.writableDatabase.insert(table, null, values)
    } catch (t: Throwable) {
        Logger2.log(1, t, null, { "Core_DbAdapter insert() : $table" }, 4); -1L
    }

    fun query(table: String, params: QueryParams): Cursor? = try {
        helper.readableDatabase.query(
            table, params.projection, params.selection, params.selectionArgs, params.groupBy, params.having,
            params.orderBy, if (params.limit > 0) params.limit.toString() else null
        )
    } catch (t: Throwable) {
        Logger2.log(1, t, null, { "Core_DbAdapter query() : $table" }, 4); null
    }

    /** Log text for a failed write of the given kind (1 delete, 5 update). */
    fun logMessage(kind: Int): () -> Any = { "Core_DbAdapter " + (if (kind == 1) "delete" else "update") + "() : " }
}

/** A query's projection, where clause with its arguments, grouping, order and row limit (0: none). */
class QueryParams(
    val projection: Array<String>?, val selection: String?, val selectionArgs: Array<String>?,
    val groupBy: String? = null, val having: String? = null, val orderBy: String? = null, val limit: Int = 0
)

/** One KEY_VALUE_STORE row. */
data class KeyValueEntity(val id: Long, val key: String, val value: String, val timeStamp: Long)

/** Turns entities into column values and rows back into entities; [mode] 1 is the store of encrypted instances. */
class DataMarshaller(val context: Context, val sdkInstance: SdkInstance, val mode: Int) {
    /** The value as it is written to the store. */
    fun encode(value: String): String = value

    fun toContentValues(entity: KeyValueEntity): ContentValues = ContentValues().apply {
        if (entity.id != -1L) put("_id", entity.id)
        put("key", entity.key); put("value", encode(entity.value)); put("timestamp", entity.timeStamp)
    }

    fun toKeyValue(cursor: Cursor): KeyValueEntity =
        KeyValueEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3))

    fun toContentValues(entity: TriggerCampaignEntity): ContentValues = ContentValues().apply {
        put("campaign_id", entity.campaignId); put("module", entity.campaignModule.toString())
        put("campaign_path", entity.campaignPath.toString()); put("primary_event_time", entity.primaryEventTime)
        put("campaign_expiry_time", entity.campaignExpiryTime)
        put("allowed_duration_for_secondary_condition", entity.allowedDurationForSecondaryCondition)
        put("job_id", entity.jobId)
        put("last_performed_primary_event", entity.lastPerformedPrimaryEvent?.let {
            JSONObject().put("name", it.name).put("attributes", it.attributes).put("dataPoint", it.dataPoint)
                .put("isInteractive", it.isInteractive).toString()
        })
    }

    fun toTriggerCampaign(cursor: Cursor): TriggerCampaignEntity = TriggerCampaignEntity(
        cursor.getString(1), CampaignModule.valueOf(cursor.getString(2)), JSONObject(cursor.getString(3)),
        cursor.getLong(4), cursor.getLong(5), cursor.getLong(6), cursor.getInt(7),
        cursor.getString(8)?.let {
            val json = JSONObject(it)
            Event(json.getString("name"), json.getJSONObject("attributes"), json.getString("dataPoint"), json.getBoolean("isInteractive"))
        }
    )
}
