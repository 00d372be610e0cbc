/*
 * Stands in for the marketing SDK's in-app show request (not served), one per process: asked to update,
 * it records the instance to show in-apps for and runs the show callbacks registered for it.
 */
package app.config

import android.content.Context

class DateMatcher(val kind: Int) {
    private val callbacks = HashMap<String, MutableList<(Context) -> Unit>>()
    val updatedInstances = LinkedHashSet<String>()

    fun register(instanceId: String, callback: (Context) -> Unit) { synchronized(callbacks) { callbacks.getOrPut(instanceId) { ArrayList() }.add(callback) } }

    fun update(context: Context, instanceId: String) {
        val pending = synchronized(callbacks) { updatedInstances.add(instanceId); callbacks[instanceId]?.toList().orEmpty() }
        for (callback in pending) callback(context)
    }

    companion object {
        @JvmStatic @Volatile var instance: DateMatcher? = null
    }
}
