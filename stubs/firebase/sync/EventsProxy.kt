/*
 * Stands in for the engine's Realtime Database plugin's event relay (engine plugin, not served): sends
 * one database event (its type, the snapshot's key and value, the previous child's key) to the stream's
 * sink. Written from the caller FirebaseEventListener.
 */
package firebase.sync

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import io.flutter.plugin.common.EventChannel

abstract class EventsProxy(@JvmField val eventSink: EventChannel.EventSink, @JvmField val eventType: String) {
    fun sendEvent(eventName: String, snapshot: DataSnapshot, previousChildName: String?) {
        if (eventName != eventType) return
        val event = mapOf("eventType" to eventName, "snapshot" to mapOf("key" to snapshot.key, "value" to snapshot.value),
            "previousChildKey" to previousChildName)
        eventSink.success(event)
    }
}

/** A database error as the stream reports it: a string code, its message and the error's details. */
class DatabaseErrorInfo(@JvmField val code: String, @JvmField val message: String, @JvmField val details: Any?) {
    companion object {
        private val codes = mapOf(-1 to "data-stale", -2 to "failure", -3 to "permission-denied", -4 to "disconnected",
            -6 to "expired-token", -7 to "invalid-token", -8 to "max-retries", -9 to "overridden-by-set", -10 to "unavailable",
            -11 to "user-code-exception", -24 to "network-error", -25 to "write-cancelled")

        @JvmStatic fun from(error: DatabaseError): DatabaseErrorInfo {
            val code = codes[error.code] ?: "unknown"
            return DatabaseErrorInfo(code, error.message, mapOf("code" to code, "message" to error.message, "details" to error.details))
        }
    }
}

/** The stream handlers the plugin keeps open, by channel name. */
object DatabaseRegistry {
    @JvmField val entries = HashMap<String, EventChannel.StreamHandler>()
}
