/*
 * Stands in for the marketing SDK's per-instance core repository (not served): the instance's
 * stored switches (data tracking opted out, SDK enabled) and the user's unique id, kept in the
 * instance's own preferences file. Written from the callers ComplianceTaskRunnable and
 * AttributeTrackingTask.
 */
package app.core.storage

import android.content.Context
import android.content.SharedPreferences
import core.model.SdkInstance

class LocalStore(private val preferences: SharedPreferences) {
    fun getUserUniqueId(): String? = preferences.getString("user_attribute_unique_id", null)
    fun isDataTrackingOptedOut(): Boolean = preferences.getBoolean("data_tracking_opt_out", false)
    fun isSdkEnabled(): Boolean = preferences.getBoolean("sdk_enabled", true)
}

class CoreRepository(private val preferences: SharedPreferences) {
    val localStore = LocalStore(preferences)

    /** [optedOut] true turns data tracking off for the instance. */
    fun storeDataTrackingState(optedOut: Boolean) = preferences.edit().putBoolean("data_tracking_opt_out", optedOut).apply()
    fun storeSdkState(enabled: Boolean) = preferences.edit().putBoolean("sdk_enabled", enabled).apply()
    fun saveUserUniqueId(uniqueId: String) = preferences.edit().putString("user_attribute_unique_id", uniqueId).apply()
    /** Stores the unique id of a tracked attribute event. */
    fun saveUserUniqueId(attribute: app.core2.AttributeEventData) = saveUserUniqueId(attribute.value)
}

object RepositoryProvider {
    private val repositories = HashMap<String, CoreRepository>()

    @JvmStatic
    @Synchronized
    fun getRepository(context: Context, sdkInstance: SdkInstance): CoreRepository {
        val appId = sdkInstance.instanceMeta.appId
        return repositories.getOrPut(appId) { CoreRepository(context.getSharedPreferences("pref_core_$appId", Context.MODE_PRIVATE)) }
    }
}
