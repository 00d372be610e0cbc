/*
 * Stands in for a media library's metadata event buffer (outside code shaded into the app): timed
 * payloads, their encoded form, and the buffer that keeps every event and writes out those at or
 * after the seek time. Written from the caller h_2.
 */
package buffer

import encoding.PayloadEncoder

class TimedPayload(@JvmField val startTime: Long, @JvmField val duration: Long, @JvmField val metadata: Map<String, String>)

class BufferedEvent(@JvmField val startTime: Long, @JvmField val bytes: ByteArray)

class EventBuffer(@JvmField val encoder: PayloadEncoder?) {
    @JvmField val events = ArrayList<BufferedEvent>()
    @JvmField val written = ArrayList<BufferedEvent>()
    /** -9223372036854775807 while no seek time is set. */
    @JvmField var seekTime: Long = -9223372036854775807L

    fun write(event: BufferedEvent) { written.add(event) }
}
