/*
 * Stands in for the engine's Realtime Database plugin (engine plugin, not served): the listeners
 * and streams it keeps open, detached all at once when Firebase core is set up anew. Written from
 * the caller TaskRunner (kind 24).
 */
package firebase.sync

class FirebaseRegistry {
    /** Detach actions of the streams the plugin keeps open, by channel name. */
    @JvmField val openStreams = java.util.concurrent.ConcurrentHashMap<String, Runnable>()

    /** Detaches every open stream and forgets it. */
    fun teardown() {
        for (name in openStreams.keys.toList()) openStreams.remove(name)?.run()
    }
}
