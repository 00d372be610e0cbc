/*
 * Stands in for the marketing SDK's process-wide state (not served): the application context, kept
 * once something hands it over.
 */
package globals

import android.content.Context

object GlobalState {
    @JvmStatic @Volatile var appContext: Context? = null
}
