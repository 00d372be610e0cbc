/*
 * Stands in for the engine's Firebase core plugin (engine plugin, not served): the plugins
 * registered with it by channel name. Written from the caller DispatchTask.
 */
package firebase

object CorePlugin {
    @JvmField val registry = HashMap<String, Any?>()
}
