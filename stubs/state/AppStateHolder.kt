/*
 * Stands in for the marketing SDK's process state (not served): whether the app is in the foreground,
 * set by the SDK's process lifecycle observer (app.lifecycle.AppLifecycleObserver), and the values kept
 * under a key for the process's life (a parsed deep-link URL, for example).
 */
package state

object AppStateHolder {
    @JvmStatic @Volatile var isForeground: Boolean = false

    /** Whether an instance left on the default environment counts as a test one (debuggable builds). */
    @JvmStatic @Volatile var isTestByDefault: Boolean = false

    private val values = HashMap<String, String>()

    @JvmStatic
    fun store(key: String, value: String) { synchronized(values) { values[key] = value } }
}
