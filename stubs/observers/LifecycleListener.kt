/*
 * Stands in for the marketing SDK's lifecycle listener (not served): told by LifecycleManager when the
 * app's lifecycle changes.
 */
package observers

import android.content.Context

fun interface LifecycleListener {
    fun onNotify(context: Context)
}
