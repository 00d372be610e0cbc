/*
 * Stand-in for the engine embedding's generated plugin registrant (not served): it registers the
 * engine plugins of the app on an engine. None of the engine's plugins are on the class path here,
 * so there is nothing to register. Written from its caller (MainActivity).
 */
package plugins

import embedding.EngineRuntime

object RouteNavigator {
    @JvmStatic
    fun register(engine: EngineRuntime) {
    }
}
