/*
 * Stands in for the core Firebase plugin (outside code, not served): the apps it has handed out, an
 * app's options as the channel sends them, and the app description the channel answers with.
 * Written from the caller DispatchTask.
 */
package plugins.core

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

class FirebaseRegistry {
    companion object {
        @JvmField val appCache = java.util.concurrent.ConcurrentHashMap<String, FirebaseApp>()

        @JvmStatic fun toOptionsInfo(options: FirebaseOptions): Map<String, Any?> = mapOf(
            "apiKey" to options.apiKey, "appId" to options.applicationId, "messagingSenderId" to options.gcmSenderId,
            "projectId" to options.projectId, "databaseURL" to options.databaseUrl, "storageBucket" to options.storageBucket)
    }
}

class FirebaseAppInfo {
    var name: String? = null
    var options: Map<String, Any?>? = null
    var dataCollectionEnabled: Boolean? = null
    var pluginConstants: Map<String, Any?>? = null
}
