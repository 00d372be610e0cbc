/*
 * Reads and writes the app language in the default SharedPreferences, then applies it to a Context
 * and the JVM default Locale. Every public entry point ends in setLocale, so it persists the
 * language again each time it resolves it.
 */
package vn.ai.trueid.sdk.face.present.presentation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.preference.PreferenceManager
import android.util.Log
import java.util.Locale

object LocaleHelper {

    /**
     * Preference key under which the chosen language code is stored.
     */
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * set to default locale
     * @param context
     * @return context
     */
    fun onAttach(context: Context): Context {
        // Falls back to the device's current language when nothing has been stored.
        val lang = Locale.getDefault().language
        return setLocale(context, getPersistedData(context, lang))
    }

    /**
     * set to persisted locale, falling back to the given language
     * @param context
     * @param defaultLanguage
     * @return context
     */
    fun onAttach(context: Context, defaultLanguage: String): Context {
        val lang = getPersistedData(context, defaultLanguage)
        return setLocale(context, lang)
    }

    fun getLanguage(context: Context): String? {
        val defLang = Locale.getDefault().language
        return getPersistedData(context, defLang)
    }

    /**
     * set the locale and return new context
     * @param context
     * @param language
     * @return context
     */
    fun setLocale(context: Context, language: String?): Context {
        // Persisting first means any later call to getLanguage returns this value.
        persist(context, language)

        return updateResources(context, language)
    }

    /**
     * get persisted language
     * @param context
     */
    private fun getPersistedData(context: Context, defaultLanguage: String): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage)
    }

    /**
     * persist current language to locale
     * @param context
     * @param language
     */
    @SuppressLint("ApplySharedPref")
    private fun persist(context: Context, language: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()

        // A null language is stored as "en".
        editor.putString(SELECTED_LANGUAGE, language ?: "en")
        editor.apply()
        editor.commit()
    }

    /**
     * update context for the given language
     * @param context
     */
    private fun updateResources(context: Context, language: String?): Context {
        val locale = Locale(language ?: "en")
        Locale.setDefault(locale)

        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)

        // Handles region tags. "en-rUS" contains "-r", splits into [en, US] and becomes
        // Locale.forLanguageTag("en-US"). It then updates the given context's own resources in
        // place, and that same context is returned at the end.
        if (language != null && (language.contains("-r") || language.contains("-"))) {
            Log.e("FaceSDK", "language $language")
            val splitData = if (language.contains("-r")) language.split("-r")
            else language.split("-")
            if(splitData.size == 2) {
                // Convert value with -r to - ex: en-rUS to en-US
                val mLocale = Locale.forLanguageTag(language.replace("-r", "-"))
                Locale.setDefault(mLocale)
                val res = context.resources
                val dm = res.displayMetrics
                val conf = res.configuration
                conf.locale = mLocale
                res.updateConfiguration(conf, dm)
            } else {
                // A tag that splits into anything other than two parts, such as "zh-Hant-TW",
                // is parsed as a full language tag and gets a new configuration context.
                val tagLocale = Locale.forLanguageTag(language.replace("-r", "-"))
                Locale.setDefault(tagLocale)
                configuration.setLocale(tagLocale)
                return context.createConfigurationContext(configuration)
            }
        } else {
            return context.createConfigurationContext(configuration)
        }
        return context
    }

    fun getResources(context: Context): Resources {
        // Every call goes through onAttach, so it also writes the language back to preferences.
        return onAttach(context).resources

    }
}
