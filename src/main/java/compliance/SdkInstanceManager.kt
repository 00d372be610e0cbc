/*
 * Registers SdkInstance objects by app id, up to five, and tracks which one is the default.
 * Additions are serialized on instanceLock, and reads go through the synchronized map.
 */
package compliance

import core.model.SdkInstance
import logger.Logger2
import java.util.Collections

object SdkInstanceManager {
    private val instances: MutableMap<String, SdkInstance> = Collections.synchronizedMap(mutableMapOf())
    private val instanceLock = Any()

    var defaultInstance: SdkInstance? = null
        private set

    fun addInstanceIfPossible(sdkInstance: SdkInstance): Boolean {
        synchronized(instanceLock) {
            Logger2.log(
                message = SdkLogMessage.instanceCountMessage
            )
            Logger2.log(
                message = SdkLogMessage.defaultInstanceMessage
            )
            Logger2.log(
                message = InstanceLogMessage(sdkInstance, 0)
            )
            // Registration is capped at five. With five instances stored, a sixth call returns
            // false, even for an app id already present or for a default instance that would
            // replace the current one, because this check runs first.
            if (instances.size >= 5) {
                Logger2.log(
                    message = SdkLogMessage.maxLimitMessage
                )
                return false
            }
            if (sdkInstance.instanceMeta.isDefaultInstance) {
                // A new default instance evicts the old default's entry, so the map holds at most
                // one default. If both share an app id, the put below adds it back.
                defaultInstance?.let { instance -> instances.remove(instance.instanceMeta.appId) }
                defaultInstance = sdkInstance
            }
            instances[sdkInstance.instanceMeta.appId] = sdkInstance
        }
        return true
    }

    /**
     * Returns the live map itself rather than a copy, so later additions and removals show through
     * to the caller.
     */
    fun getInstances(): Map<String, SdkInstance> {
        return instances
    }

    fun getInstanceById(appId: String): SdkInstance? {
        return instances[appId]
    }

    /**
     * A null appId selects the default instance. A non-null id that is not registered gives null
     * and does not fall back to the default.
     */
    fun getInstanceOrDefault(appId: String?): SdkInstance? {
        return if (appId != null) getInstanceById(appId) else defaultInstance
    }
}
