/*
 * Stand-in for the engine embedding's binary messenger types (not served): the handler of raw messages
 * arriving on a channel and the reply handle that answers one. Written from the caller TaskDispatcher.
 */
package io.flutter.plugin.common

import java.nio.ByteBuffer

interface BinaryMessenger {
    fun interface BinaryMessageHandler { fun onMessage(message: ByteBuffer?, reply: BinaryReply) }
    fun interface BinaryReply { fun reply(reply: ByteBuffer?) }
}
