/*
 * Stands in for the engine embedding's JSON message codec (not served): messages as UTF-8 JSON.
 */
package channel

import java.nio.ByteBuffer
import org.json.JSONObject
import org.json.JSONTokener

class ChannelCodec private constructor() {
    fun encodeMessage(message: Any?): ByteBuffer? =
        message?.let { ByteBuffer.wrap(JSONObject.wrap(it).toString().toByteArray(Charsets.UTF_8)) }

    fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        val bytes = ByteArray(message.remaining()).also { message.get(it) }
        return JSONTokener(String(bytes, Charsets.UTF_8)).nextValue()
    }

    companion object { @JvmField val INSTANCE = ChannelCodec() }
}
