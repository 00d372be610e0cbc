/*
 * Stand-in for the engine embedding (not served): one method call handed to a channel's handler,
 * its method name and its arguments (a map decoded from JSON by EngineHost). Written from the
 * callers (ChannelMethodHandler, SwitchDispatcher), not from any engine's source.
 */
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {

    /** The argument under [key] when the arguments are a map, else null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as? Map<*, *>)?.get(key) as T?
}
