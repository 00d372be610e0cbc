/*
 * The per-instance core repository: a remote part (the API manager behind its wrapper) and a local
 * part (the LocalRepositoryImpl over the instance's database), both bound to one SdkInstance.
 */
package data

import core.model.SdkInstance
import repository.LocalRepositoryImpl

class ConfigurationStore(val remoteRepository: Any, val localRepository: LocalRepositoryImpl, val sdkInstance: SdkInstance) {
    /** The instance's stored core state. */
    val sessionState: SessionState by lazy {
        SessionState(localRepository.context.getSharedPreferences("core_state_" + sdkInstance.instanceMeta.appId, android.content.Context.MODE_PRIVATE))
    }

    private val statePrefs get() = localRepository.context.getSharedPreferences("core_state_" + sdkInstance.instanceMeta.appId, android.content.Context.MODE_PRIVATE)

    /** Drops the instance's stored core state (SDK status, ids, version code...). */
    fun clearCachedData() = statePrefs.edit().clear().apply()

    /** The app's version code as of the last install or update handled; -1 before the first. */
    fun getVersionCode(): Int = statePrefs.getInt("app_version_code", -1)
    fun storeVersionCode(versionCode: Int) = statePrefs.edit().putInt("app_version_code", versionCode).apply()

    /** Stores whether the SDK is on, as SessionState.getSdkStatus reads it back. */
    fun storeSdkStatus(status: core.model.SdkStatus) = statePrefs.edit().putBoolean("sdk_enabled", status.enabled).apply()
}

/** The SDK status, whether storage may be migrated, the network encryption key (JSON text) and the unique id. */
class SessionState(private val prefs: android.content.SharedPreferences) {
    fun getSdkStatus(): core.model.SdkStatus = core.model.SdkStatus(prefs.getBoolean("sdk_enabled", true))
    fun isStorageMigrationAllowed(): Boolean = prefs.getBoolean("storage_migration_allowed", true)
    fun getSource(): String? = prefs.getString("network_encryption_key", null)
    fun getName(): String = prefs.getString("unique_id", null)
        ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("unique_id", it).apply() }
    /** Whether device-attribute tracking is opted out. */
    fun getSettings(): core.model.SdkStatus = core.model.SdkStatus(prefs.getBoolean("device_attributes_opted_out", false))
    /** Whether the advertising id may be sent. */
    fun loadResult(): core.model.SdkStatus = core.model.SdkStatus(prefs.getBoolean("ad_id_tracking_enabled", false))
    /** The stored advertising id, blank when none. */
    fun getVersion(): String = prefs.getString("advertising_id", null) ?: ""
    /** The push service the token came from, blank when none. */
    fun getUserAgent(): String = prefs.getString("push_service", null) ?: ""

    /** Whether the SDK is on for this account, so its user requests may be sent. */
    fun isLoaded(): Boolean = getSdkStatus().enabled
    /** The stored push token by the push service it came from; empty when none. */
    fun getMode(): Map<String, String> = prefs.getString("push_token", null)?.let { mapOf(getUserAgent() to it) } ?: emptyMap()
}
