/*
 * Stands in for the marketing SDK's local data of one SDK instance (not served): clearing removes all of
 * the instance's stored core values; resetting removes the user's own (the unique id) and keeps the
 * instance's settings.
 */
package localdata

import android.content.Context
import core.model.SdkInstance

object LocalDataManager {
    private fun preferences(context: Context, sdkInstance: SdkInstance) =
        context.getSharedPreferences("pref_core_${sdkInstance.instanceMeta.appId}", Context.MODE_PRIVATE)

    @JvmStatic
    fun clearLocalData(context: Context, sdkInstance: SdkInstance) { preferences(context, sdkInstance).edit().clear().apply() }

    @JvmStatic
    fun resetLocalData(context: Context, sdkInstance: SdkInstance) {
        preferences(context, sdkInstance).edit().remove("user_attribute_unique_id").apply()
    }
}
