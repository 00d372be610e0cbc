/*
 * Stand-in for the engine embedding's event channel (not served): the sink a stream handler sends
 * events to, which keeps them for the stand-in engine to read. Written from the caller TaskRunner.
 */
package io.flutter.plugin.common

class EventChannel(@JvmField val messenger: engine.EngineHandle? = null, @JvmField val name: String = "", @JvmField val codec: MethodCodec = JSONMethodCodec) {
    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun endOfStream()
    }

    /** Opens and closes the stream of events that a listener on the engine side asks for. */
    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink)
        fun onCancel(arguments: Any?)
    }

    /** The sink of the stream [active] holds: sends each event as an envelope on the channel while it is still the active one. */
    class IncomingSink(private val channel: EventChannel, private val active: java.util.concurrent.atomic.AtomicReference<EventSink?>) : EventSink {
        private fun send(message: java.nio.ByteBuffer?) { if (active.get() === this) channel.messenger?.send(channel.name, message) }
        override fun success(event: Any?) = send(channel.codec.encodeSuccessEnvelope(event))
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = send(channel.codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))
        override fun endOfStream() = send(null)
    }

    /** The handler that opens and closes this channel's stream when the engine side listens or cancels; null detaches it. */
    @JvmField var streamHandler: StreamHandler? = null
    fun setStreamHandler(handler: StreamHandler?) { streamHandler = handler }
}

/** Encodes method calls and their answers for a channel. */
interface MethodCodec {
    fun decodeMethodCall(message: java.nio.ByteBuffer?): MethodCall
    fun encodeSuccessEnvelope(result: Any?): java.nio.ByteBuffer?
    fun encodeErrorEnvelope(errorCode: String, errorMessage: String?, errorDetails: Any?): java.nio.ByteBuffer?
}

/** Method calls as JSON {"method", "args"}; a success as [result], an error as [code, message, details]. */
object JSONMethodCodec : MethodCodec {
    override fun decodeMethodCall(message: java.nio.ByteBuffer?): MethodCall {
        val json = channel.ChannelCodec.INSTANCE.decodeMessage(message) as org.json.JSONObject
        return MethodCall(json.getString("method"), json.opt("args").takeUnless { it == org.json.JSONObject.NULL })
    }
    override fun encodeSuccessEnvelope(result: Any?) = channel.ChannelCodec.INSTANCE.encodeMessage(org.json.JSONArray().put(org.json.JSONObject.wrap(result)))
    override fun encodeErrorEnvelope(errorCode: String, errorMessage: String?, errorDetails: Any?) =
        channel.ChannelCodec.INSTANCE.encodeMessage(org.json.JSONArray().put(errorCode).put(errorMessage).put(org.json.JSONObject.wrap(errorDetails)))
}
