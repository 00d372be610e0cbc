/*
 * Stands in for the core Firebase plugin's registry of plugins (outside code, not served): the
 * constants each registered plugin gives for an app.
 */
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

object FlutterFirebasePluginRegistry {
    /** Plugins by channel name, each giving its constants for an app. */
    @JvmField val plugins = java.util.concurrent.ConcurrentHashMap<String, (FirebaseApp) -> Map<String, Any?>>()

    @JvmStatic fun getPluginConstantsForFirebaseApp(app: FirebaseApp): Task<Map<String, Any?>> =
        Tasks.forResult(plugins.mapValues { (_, constants) -> constants(app) })
}
