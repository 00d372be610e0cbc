/*
 * Stands in for the engine embedding's basic message channel (not served): encodes a message with
 * its codec and sends it on its name through the engine.
 */
package shared

import channel.ChannelCodec
import engine.EngineHandle

class MessageChannel(private val engine: EngineHandle, @JvmField val name: String, @JvmField val codec: ChannelCodec, private val taskQueue: Any?) {
    fun send(message: Any?) = engine.send(name, codec.encodeMessage(message))
    /** Sends [message]; with no engine to answer, [reply] keeps no answer. */
    fun send(message: Any?, reply: replies.ReplyDispatcher?) { send(message); reply?.reply(null) }

    /** The handler of messages arriving on this channel; null removes it. */
    @JvmField var messageHandler: io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?>? = null
    fun setMessageHandler(handler: io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?>?) { messageHandler = handler }
}
