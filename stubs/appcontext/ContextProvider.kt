/*
 * Stands in for the social SDK's application context holder (outside code, not linked): the context the
 * host gives at start-up; reading it before then is an error.
 */
package appcontext

import android.content.Context

object ContextProvider {
    @JvmStatic @Volatile var context: Context? = null

    @JvmStatic
    fun applicationContext(): Context = checkNotNull(context) { "The SDK has not been initialized" }.applicationContext
}
