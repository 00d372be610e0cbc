/*
 * Stands in for the core library's activity recreator (package-private in androidx.core, so not
 * reachable under its own name): the framework members it looks up once to recreate an activity
 * without losing it on API 26 and 27, and the main-thread handler it posts to. g_2 is its lifecycle
 * callback that watches the activity being recreated. Written from the caller RunnableDispatcher.
 */
package androidx.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object h_2 {
    private fun <T> tryGet(block: () -> T): T? = try { block() } catch (t: Throwable) { null }

    /** The framework's ActivityThread class, or null when it cannot be loaded. */
    @JvmField val a: Class<*>? = tryGet { Class.forName("android.app.ActivityThread") }
    /** Activity.mMainThread and Activity.mToken. */
    @JvmField val b: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    @JvmField val c: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    /** ActivityThread.performStopActivity in its three- and two-argument forms. */
    @JvmField val d: Method? = tryGet { a!!.getDeclaredMethod("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType, String::class.java).apply { isAccessible = true } }
    @JvmField val e: Method? = tryGet { a!!.getDeclaredMethod("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType).apply { isAccessible = true } }
    /** ActivityThread.requestRelaunchActivity, needed on API 26 and 27. */
    @JvmField val f: Method? = tryGet {
        a!!.getDeclaredMethod("requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, android.content.res.Configuration::class.java, android.content.res.Configuration::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType).apply { isAccessible = true }
    }
    @JvmField val g = Handler(Looper.getMainLooper())
}

class g_2(@JvmField var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated, set once the relaunch was asked for. */
    @JvmField var currentlyRecreatingToken: Any? = null
    @JvmField var started = false
    @JvmField var stopQueued = false
    @JvmField var destroyed = false

    override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(a: Activity) { if (activity === a) started = true }
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityPaused(a: Activity) {
        if (destroyed && !stopQueued && !started && activity === a) {
            stopQueued = true
            val token = currentlyRecreatingToken ?: return
            val thread = h_2.b.get(a)
            h_2.g.postAtFrontOfQueue {
                try {
                    h_2.d?.invoke(thread, token, false, "AppCompat recreation") ?: h_2.e?.invoke(thread, token, false)
                } catch (e: RuntimeException) { if (e.javaClass == RuntimeException::class.java && e.message?.startsWith("Unable to stop") == true) throw e }
                catch (t: Throwable) {}
            }
        }
    }
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(a: Activity) { if (activity === a) { activity = null; destroyed = true } }
}
