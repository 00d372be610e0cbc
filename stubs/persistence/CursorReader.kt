/*
 * Stands in for the transport runtime's reader of the dropped-event table (outside code, not
 * served): folds the rows (log_source, reason, events_dropped_count) into client metrics. Written
 * from its caller MultiCallbackHandler.
 */
package persistence

import android.database.Cursor
import builders.ClientMetricsBuilder
import metrics.DropReason

class CursorReader(private val store: EventStore, private val counters: HashMap<Any?, Any?>,
                   private val builder: ClientMetricsBuilder, private val kind: Int) : SqlFunction {
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val perSource = counters.getOrPut(cursor.getString(0)) { LinkedHashMap<DropReason, Long>() } as MutableMap<DropReason, Long>
            val reason = DropReason.forNumber(cursor.getInt(1))
            perSource[reason] = (perSource[reason] ?: 0L) + cursor.getLong(2)
        }
        @Suppress("UNCHECKED_CAST")
        counters.forEach { (source, reasons) -> builder.addDropped(source.toString(), reasons as Map<DropReason, Long>) }
        val uploadMs = EventStore.tryWithCursor(store.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", null),
            SqlFunction { c -> if ((c as Cursor).moveToFirst()) c.getLong(0) else 0L }) as Long
        return builder.setWindow(uploadMs, store.wallClock.getTime()).build()
    }
}
