/*
 * Stands in for the marketing SDK's core preferences (not served): one shared-preferences file of the
 * SDK's core flags, opened after `initialize`.
 */
package core.storage

import android.content.Context
import android.content.SharedPreferences

object CorePreferences {
    @Volatile private var initialized = false

    @JvmStatic fun initialize() { initialized = true }

    class Preferences(private val prefs: SharedPreferences) {
        fun putBoolean(key: String, value: Boolean) { prefs.edit().putBoolean(key, value).apply() }
        fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    }

    @JvmStatic fun getPreferences(context: Context): Preferences {
        check(initialized) { "CorePreferences not initialised" }
        return Preferences(context.getSharedPreferences("marketing_core_preferences", Context.MODE_PRIVATE))
    }
}
