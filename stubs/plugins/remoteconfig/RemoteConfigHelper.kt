/*
 * Stands in for the remote-config plugin's helper (outside code, not served): a config's settings and
 * its values as the channel sends them.
 */
package plugins.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHelper {
    companion object {
        @JvmStatic fun getConfigProperties(config: FirebaseRemoteConfig): Map<String, Any?> = mapOf(
            "fetchTimeout" to config.fetchTimeoutInSeconds, "minimumFetchInterval" to config.minimumFetchIntervalInSeconds)

        @JvmStatic fun parseParameters(values: Map<String, String>): Map<String, Any?> =
            values.mapValues { (_, value) -> mapOf("value" to value.toByteArray(), "source" to "remote") }
    }
}
