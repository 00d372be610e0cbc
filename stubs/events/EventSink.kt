/*
 * Stands in for a media library's sink of timed payloads (outside code shaded into the app).
 * Written from the caller h_2.
 */
package events

import buffer.TimedPayload

fun interface EventSink {
    fun add(payload: TimedPayload?)
}
