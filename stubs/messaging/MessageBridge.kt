/*
 * Stand-in for the engine embedding (not served): the messenger that channels register their
 * handlers on, by channel name, and that hands an incoming call to the handler of its channel.
 * Written from the callers (MainActivity, MethodChannel), not from any engine's source.
 */
package messaging

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MessageBridge {
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    fun setHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** Hands [call] to the handler of [channel]; a channel with no handler answers notImplemented. */
    fun dispatch(channel: String, call: MethodCall, result: MethodChannel.Result) {
        val handler = handlers[channel]
        if (handler == null) result.notImplemented() else handler.onMethodCall(call, result)
    }
}
