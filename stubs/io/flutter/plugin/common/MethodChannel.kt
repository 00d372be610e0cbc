/*
 * Stand-in for the engine embedding (not served): a named method channel on a messenger, its call
 * handler type and the reply handle a handler answers. Written from the callers (MainActivity,
 * ChannelMethodHandler, SwitchDispatcher), not from any engine's source.
 */
package io.flutter.plugin.common

import messaging.MessageBridge

class MethodChannel(private val messenger: MessageBridge, val name: String) {

    /** Reply handle of one call: exactly one of the three answers is expected. */
    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    /** Registers [handler] for this channel's name on the messenger; null removes it. */
    fun setCallHandler(handler: MethodCallHandler?) = messenger.setHandler(name, handler)

    /** Calls [method] on the engine side; with no engine listening on this channel, the reply is notImplemented. */
    fun invokeMethod(method: String, arguments: Any?, callback: Result?) { callback?.notImplemented() }
}
