/*
 * Stands in for the remote-config plugin's state (outside code, not served): the listeners it added,
 * dropped when the plugin is reset.
 */
package app.remoteconfig

class RemoteConfigHelper {
    @JvmField val listeners: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
    fun reset() = listeners.clear()
}
