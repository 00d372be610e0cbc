/*
 * Stands in for the marketing SDK's in-app meta sync manager, which the in-app controller holds under this
 * name (not served, no androidx class): whether a sync was started (`a`) and has succeeded (`b`), the SDK
 * instance (`d`), its lock (`e`), the last synced campaigns (`f`) and the sync listeners (`h`).
 */
package androidx.core.app

import android.content.Context

class C_2(val kind: Int) {
    @Volatile var a = false
    @Volatile var b = false
    var d: Any? = null
    var e: Any? = null
    var f: Any? = null
    var h: ArrayList<Any?> = ArrayList()

    /** True once a sync has been started and has succeeded. */
    fun c(): Boolean = a && b

    /** Forgets the last sync, so the next `f` syncs anew. */
    fun d() { synchronized(e ?: this) { a = false; b = false } }

    /** Runs a sync of the given type for the user state: marks it started, then succeeded, and answers one callback. */
    fun f(context: Context, syncType: Any?, userState: Any?, onSuccess: () -> Any?, onFailure: () -> Any?) {
        synchronized(e ?: this) { a = true }
        try {
            synchronized(e ?: this) { b = true }
            for (listener in h) (listener as? Runnable)?.run()
            onSuccess()
        } catch (t: Throwable) {
            synchronized(e ?: this) { b = false }
            onFailure()
        }
    }
}
