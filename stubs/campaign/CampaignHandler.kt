/*
 * Stands in for the tracing SDK's tracer-provider registry (outside code, not served under this
 * name): one provider per instrumentation name and version, made once by the factory it wraps. The
 * same merged holder keeps the camera capture session's state callback (DispatchTask case 0).
 */
package campaign

import tracing.TracerProvider
import tracing.TracerProviderFactory

class CampaignHandler(private val factory: TracerProviderFactory) {
    private val providers = java.util.concurrent.ConcurrentHashMap<Pair<String, String>, TracerProvider>()
    fun create(name: String, version: String): TracerProvider = providers.getOrPut(name to version) { factory.create(name, version) }
    @JvmField var stateCallback: Any? = null
}
