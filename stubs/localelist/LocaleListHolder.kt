/*
 * Stands in for AppCompat's locale list wrapper (LocaleListCompat, appcompat 1.6): a list of
 * locales over the platform's LocaleList. Written from app.inapp.SdkInitTask.
 */
package localelist

import android.os.LocaleList

class LocaleListWrapper(val localeList: LocaleList)

class LocaleListHolder(val impl: LocaleListWrapper) {
    companion object {
        @JvmField val EMPTY = LocaleListHolder(LocaleListWrapper(LocaleList.getEmptyLocaleList()))
    }
}
