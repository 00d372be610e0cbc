/*
 * Stand-in for the engine embedding's message channel (not served): the reply handle a message's
 * sender is answered through. Written from the caller MultiCallbackHandler.
 */
package io.flutter.plugin.common

class BasicMessageChannel {
    fun interface Reply<T> { fun reply(reply: T?) }

    /** Receives one message of the channel and answers it once through reply (CallbackDispatcher2's web-view API kinds). */
    fun interface MessageHandler<T> { fun onMessage(message: T?, reply: Reply<T>) }
}
