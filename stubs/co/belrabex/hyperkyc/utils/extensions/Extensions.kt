/*
 * Stands in for the eKYC SDK's logging extensions (HyperKYC, not served by any registry): the
 * pattern of an anonymous class's "$1" suffix in a log tag, and whether the app runs as a
 * debuggable build (read from the application's flags); whether a fragment is still attached, and
 * running a block on the main thread.
 */
package co.belrabex.hyperkyc.utils.extensions

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.fragment.app.Fragment
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val ANON_CLASS_PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")

fun isDebug(): Boolean = runCatching {
    val application = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
    application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}.getOrDefault(false)

fun isRelease(): Boolean = !isDebug()

/** Whether a fragment is still added to a living activity, so its views may be touched. */
fun Fragment.isFragmentAliveAndAttached(): Boolean = isAdded && !isDetached && activity?.isFinishing == false

/** Runs the block on the main thread from a coroutine. */
suspend fun CoroutineScope.onUI(block: suspend CoroutineScope.() -> Unit) = withContext(Dispatchers.Main, block)
