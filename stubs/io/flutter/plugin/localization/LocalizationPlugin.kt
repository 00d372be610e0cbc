/*
 * Stands in for the engine's localization plugin (the engine is not served): the context whose
 * resources answer localized-string requests, and the parsing of a locale tag. Written from
 * app.inapp3.CallbackDispatcher.
 */
package io.flutter.plugin.localization

import android.content.Context
import java.util.Locale

class LocalizationPlugin(@JvmField val context: Context) {
    companion object {
        /** "en-US" or "en_US" to a Locale. */
        @JvmStatic
        fun localeFromString(localeString: String): Locale = Locale.forLanguageTag(localeString.replace('_', '-'))
    }
}
