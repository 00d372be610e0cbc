/*
 * Stands in for AppCompat's app-locales storage (appcompat 1.6, newer than the 1.3.1 in this
 * build): the language tags the app stored for itself, read from the file AppCompat writes.
 * Written from app.inapp.SdkInitTask (type 3).
 */
package androidx.appcompat.app

import android.content.Context

object AppLocalesStorageHelper {
    private const val FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"

    /** The stored language tags ("en-US,vi"), empty when nothing is stored. */
    @JvmStatic
    fun readLocales(context: Context): String =
        try { context.openFileInput(FILE).bufferedReader().use { it.readText() }.let { Regex("locales=\"([^\"]*)\"").find(it)?.groupValues?.get(1) ?: "" } }
        catch (e: Exception) { "" }
}
