/*
 * Stands in for the marketing SDK's remote logging (not served): the sources that turned it on for each
 * SDK instance (by app id), started under one lock, and the lazy lines it logs.
 */
package logging

import android.content.Context
import core.model.SdkInstance
import remotelog.RemoteLogSource

object RemoteLogManager {
    @JvmField val lock = Any()

    class Handler {
        private val sources = HashMap<String, MutableSet<RemoteLogSource>>()

        private fun enable(sdkInstance: SdkInstance, source: RemoteLogSource) {
            synchronized(sources) { sources.getOrPut(sdkInstance.instanceMeta.appId) { HashSet() }.add(source) }
        }

        fun initForDebugger(context: Context, sdkInstance: SdkInstance) = enable(sdkInstance, RemoteLogSource.SDK_DEBUGGER)
        fun initForRemoteConfig(context: Context, sdkInstance: SdkInstance) = enable(sdkInstance, RemoteLogSource.REMOTE_CONFIG)
    }

    @JvmField val handler = Handler()
}

object RemoteLogMessages {
    @JvmField val failure: () -> Any? = { "Core_RemoteLogManager initialise() : failed" }
}
