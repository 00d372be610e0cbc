/*
 * Stands in for the marketing SDK's key-value store interface (not served): typed reads with a
 * default and writes by key, and the set of activities already reported. Written from the caller
 * TaggedDelegate (which implements it over SharedPreferences).
 */
package storage

interface PreferenceStore {
    fun getBoolean(key: String?, defValue: Boolean): Boolean
    fun putBoolean(key: String?, value: Boolean)
    fun getInt(key: String, defValue: Int): Int
    fun putInt(value: Int, key: String)
    fun putString(key: String, value: String)
    fun getString(key: String, defValue: String?): String?
    fun getSentActivityList(): Set<String>
    fun getLong(key: String?, defValue: Long): Long
    fun putLong(value: Long, key: String?)
    fun remove(key: String?)
    fun putFloat(key: String?, value: Float)
    fun putStringSet(key: String?, value: Set<String>)
}
