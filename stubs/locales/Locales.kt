/*
 * Stands in for AppCompat's per-app locale plumbing (appcompat 1.6, newer than the 1.3.1 in this
 * build): the live delegates (each with its context), the locales an app asked for before a
 * delegate existed, whether they were applied, and the platform calls of API 33's locale service.
 * Written from app.inapp.SdkInitTask (type 3).
 */
package locales

import android.content.Context
import android.os.LocaleList
import java.lang.ref.WeakReference
import localelist.LocaleListHolder

/** Something that has a context. */
interface ContextHolder {
    val context: Context?
}

/** A live locale delegate of an activity. */
open class LocaleManager(override val context: Context?) : ContextHolder {
    companion object {
        @JvmStatic val activeDelegates: MutableSet<WeakReference<LocaleManager>> = java.util.Collections.synchronizedSet(LinkedHashSet())
        @JvmStatic @Volatile var requestedLocales: LocaleListHolder? = null
        @JvmStatic @Volatile var appLocalesSet: Boolean = false
    }
}

/** API 33's locale service: the app's locales. */
object LocaleHelper2 {
    @JvmStatic fun getApplicationLocales(localeManager: Any): LocaleList = (localeManager as android.app.LocaleManager).applicationLocales

    @JvmStatic fun setApplicationLocales(localeManager: Any, locales: LocaleList) {
        (localeManager as android.app.LocaleManager).applicationLocales = locales
    }
}

object LocaleTags {
    @JvmStatic fun forLanguageTags(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
}
