/*
 * Stands in for the engine embedding's executor of the engine's messages (not served): the
 * messages sent on each named channel, kept for the stand-in engine to read.
 */
package engine

import java.nio.ByteBuffer

class EngineHandle {
    val sent = ArrayList<Pair<String, ByteBuffer?>>()
    fun send(channel: String, message: ByteBuffer?) { sent.add(channel to message) }
}
