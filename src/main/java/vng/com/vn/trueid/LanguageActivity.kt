/*
 * Applies a stored language choice to the context this activity is built on, hides the action bar
 * and keeps the status bar transparent. attachBaseContext reads the saved language code from
 * default shared preferences, falling back to the device language and then "en". It writes that
 * code back, makes it the default locale and attaches a configuration context carrying it. It then
 * pushes the same locale into the base and application resources and stores them in
 * Helpers2.getResources(). onPause dismisses and clears the shared progress dialog.
 */
package vng.com.vn.trueid

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

open class LanguageActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // The device language is only a fallback; once a code is stored, the stored code wins on
        // every later start.
        val defaultLanguage = Locale.getDefault().language
        val languageToLoad =
            PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString("Locale.Helper.Selected.Language", defaultLanguage)  //"en" có thể thay bằng ngôn ngữ mặc định khác
        PreferenceManager.getDefaultSharedPreferences(newBase).edit().let {
            // Writing the value back stores the fallback on first start, so later starts read the
            // same code even if the device language changes.
            it.putString("Locale.Helper.Selected.Language", languageToLoad ?: "en")
            it.apply()
            it.commit()
        }

        val languageCodeToLoad = languageToLoad ?: "en"
        val appLocale = Locale.forLanguageTag(languageCodeToLoad.replace("-r", "-"))
        Locale.setDefault(appLocale)

        var config = newBase.resources.configuration
        config.setLocale(appLocale)
        config.setLayoutDirection(appLocale)

        newBase.resources.updateConfiguration(config, newBase.resources.displayMetrics)
        // Only this new context carries the locale, so it, not newBase, is passed to super.
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)

        Helpers2.logDebug("attachBaseContext : set language")

        // Because the default locale was just set, this fallback is the chosen language and not
        // the device language.
        val defaultLanguageToLoad = Locale.getDefault().language
        val languageToLoadDef =
            PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString("Locale.Helper.Selected.Language", defaultLanguageToLoad)
        val locale = if (languageToLoadDef != null) Locale.forLanguageTag(languageToLoadDef.replace("-r", "-")) else null
        config = baseContext.resources.getConfiguration()
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics
        )
        baseContext.applicationContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics
        )

        Helpers2.setResources(baseContext.applicationContext.resources)
    }

    override fun onPause() {
        if (ProgressDialogManager.progressDialog != null) {
            if (ProgressDialogManager.progressDialog!!.isShowing)
                ProgressDialogManager.progressDialog!!.dismiss()
        }
        // The reference is cleared even when no dialog exists, so no dialog outlives the paused
        // window.
        ProgressDialogManager.progressDialog = null

        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        this.setTransparentStatusBar()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) this.setTransparentStatusBar()
    }
}
