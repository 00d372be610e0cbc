/*
 * Stands in for the engine embedding's method channel invoker (outside code, not served): a method
 * call sent to the engine side with its arguments and an optional reply. Written from the caller
 * DeferredRunnable (kind 3).
 */
package app.channel

fun interface ChannelInvoker {
    fun invokeMethod(method: String, arguments: Any?, reply: Any?)
}
