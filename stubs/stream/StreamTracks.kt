/*
 * Stands in for the media streaming session's track bookkeeping (outside code, not linked; written from
 * its caller TaskRunnable): a stream request's connection state (stream id and session), the session's
 * manager and its registry of track formats by index, and the writer that sends bytes for the registry.
 */
package stream

import java.io.OutputStream

class StreamTrack(private val index: Int, private val format: Any?) {
    fun getIndex(): Int = index
    fun getFormat(): Any? = format
}

class StreamRegistry {
    val tracks = HashMap<Int, Any>()
    @Volatile var closed = false
    /** Told when writing to the stream fails while the registry is open. */
    var listener: Any? = null
}

class StreamManager(val registry: StreamRegistry)

class StreamSession(val manager: StreamManager) {
    @Volatile var hasPendingTrack = false
    var refreshCount = 0
        private set

    /** Re-reads the registered tracks; a pending track is then no longer pending. */
    fun refresh() { refreshCount++; hasPendingTrack = false }
}

class StreamState(val session: StreamSession) {
    @Volatile var streamId: String? = null
}

class StreamConnection(val state: Any)

class StreamRequest(val connection: StreamConnection)

class StreamWriter(val outputStream: OutputStream, val owner: Any)
