/*
 * Stands in for the social SDK's crash shield (outside code; the served library is an Android
 * archive the build doesn't link): while enabled, a throwable handed to it marks the object that
 * threw as crashing, and a crashing object is skipped from then on. Written from its caller
 * SwitchDispatcher.
 */
package shield

import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    @JvmStatic @Volatile var enabled: Boolean = false
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic fun isObjectCrashing(o: Any): Boolean = o in crashing

    @JvmStatic
    fun handleThrowable(err: Throwable?, o: Any) {
        if (!enabled) return
        crashing.add(o)
    }
}
