/*
 * Stands in for the transport runtime's SQLite event store (outside code, not served under these
 * names): the tables of queued events, their metadata, their transport contexts and the dropped-event
 * counters, and the queries that the merged callbacks (CallbackDispatcher, MultiCallbackHandler) run on it.
 */
package persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseLockedException
import android.util.Base64
import metrics.DropReason
import priority.PriorityMapping
import runtime.TransportContext
import synchronization.CriticalSection
import synchronization.SynchronizationException

class EventStoreConfig(@JvmField val loadBatchSize: Int = 200, @JvmField val eventCleanUpAge: Long = 7L * 24 * 3600 * 1000)

fun interface Clock { fun getTime(): Long }

class EventStore(private val db: SQLiteDatabase, @JvmField val config: EventStoreConfig = EventStoreConfig(),
                 @JvmField val wallClock: Clock = Clock { System.currentTimeMillis() }) {
    init {
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0, payload BLOB)")
        db.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))")
        db.execSQL("CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)")
    }

    fun database(): SQLiteDatabase = db

    /** Runs [section] in one transaction; a locked database is reported as a SynchronizationException. */
    fun runCriticalSection(section: CriticalSection): Any? {
        try { db.beginTransaction() } catch (e: SQLiteDatabaseLockedException) { throw SynchronizationException("Timed out while trying to acquire the lock.", e) }
        try { return section.execute().also { db.setTransactionSuccessful() } } finally { db.endTransaction() }
    }
    fun getDatabase(): SQLiteDatabase = db

    /** Adds [count] to the dropped counter of [transport] for [reason]. */
    fun recordDropped(count: Long, reason: DropReason, transport: String?) {
        val update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?")
        update.bindLong(1, count); update.bindString(2, transport.toString()); update.bindLong(3, reason.number.toLong())
        if (update.executeUpdateDelete() == 0) db.insert("log_event_dropped", null, ContentValues().apply {
            put("log_source", transport); put("reason", reason.number); put("events_dropped_count", count) })
    }

    /** The stored id of [context], inserting it first when it is new. */
    fun contextId(context: TransportContext): Long {
        val extras = context.extras?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
        tryWithCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
            arrayOf(context.backendName, PriorityMapping.toInt(context.priority).toString())),
            SqlFunction { c -> if ((c as Cursor).moveToFirst()) c.getLong(0) else null })?.let { return it as Long }
        return db.insert("transport_contexts", null, ContentValues().apply {
            put("backend_name", context.backendName); put("priority", PriorityMapping.toInt(context.priority)); put("extras", extras) })
    }

    /** Loads at most [limit] events of [context], oldest first. */
    fun loadEvents(db: SQLiteDatabase?, context: TransportContext, limit: Int): MutableList<Any?> {
        val events = ArrayList<Any?>()
        (db ?: this.db).query("events", arrayOf("_id", "transport_name", "timestamp_ms", "payload"), "context_id = ?",
            arrayOf(contextId(context).toString()), null, null, "_id", limit.toString()).use { c ->
            while (c.moveToNext()) events.add(PersistedEvent(c.getLong(0), context, EventInternal(c.getString(1), c.getLong(2), c.getBlob(3))))
        }
        return events
    }

    companion object {
        /** "(1,2,3)" for the ids 1, 2 and 3. */
        @JvmStatic fun toIdList(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")

        /** Runs [function] on [cursor] and closes the cursor. */
        @JvmStatic fun tryWithCursor(cursor: Cursor, function: SqlFunction): Any? = cursor.use { function.apply(it) }
    }
}

/** One function run with the database (or a value read from it) as its input. */
fun interface DatabaseFunction { fun applyTo(o1: Any?): Any? }

/** One function run on a cursor. */
fun interface SqlFunction { fun apply(input: Any?): Any? }

/** An event as stored: name of its transport, time, payload and metadata. */
class EventInternal(@JvmField val transportName: String, @JvmField val eventMillis: Long, @JvmField val payload: ByteArray?,
                    @JvmField val metadata: Map<String, String> = emptyMap()) {
    fun toBuilder() = Builder(this)
    class Builder(private val from: EventInternal) {
        private val metadata = LinkedHashMap(from.metadata)
        fun addMetadata(name: String, value: String) = apply { metadata[name] = value }
        fun build() = EventInternal(from.transportName, from.eventMillis, from.payload, metadata)
    }
}

class PersistedEvent(@JvmField val id: Long, @JvmField val transportContext: TransportContext, @JvmField val event: EventInternal)

class MetadataEntry(@JvmField val name: String, @JvmField val value: String)
