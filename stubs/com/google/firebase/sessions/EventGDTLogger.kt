/*
 * Stands in for the sessions library's event logger (Firebase sessions, not served): a session
 * event turned into the bytes sent to the transport; kept here, since no transport is bound.
 * Written from the caller h_2.
 */
package com.google.firebase.sessions

class SessionEvent(@JvmField val eventType: String, @JvmField val sessionId: String, @JvmField val timestampUs: Long)

class EventGDTLogger {
    @JvmField val logged = ArrayList<ByteArray>()

    companion object {
        /** The event as JSON bytes, logged by [logger]. */
        @JvmStatic
        fun a(logger: EventGDTLogger, event: SessionEvent): ByteArray {
            val bytes = org.json.JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId)
                .put("timestamp_us", event.timestampUs).toString().toByteArray()
            logger.logged.add(bytes)
            return bytes
        }
    }
}
