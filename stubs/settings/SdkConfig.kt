/*
 * Stands in for the marketing SDK's initialisation config (not served): the app id and data region,
 * and the push settings the host sets before initialising.
 */
package settings

import push.EmitterConfig
import push.HuaweiPushConfig
import push.PushConfig
import sdkinit.DataRegion

class SdkConfig(val appId: String, val dataRegion: DataRegion) {
    val pushSettings = PushSettings()
    var huaweiConfig: HuaweiPushConfig? = null

    /** Storage encryption, storage migration, network encryption and auth, the data centre, and the environment. */
    var security = SecurityConfig(FeatureStatus(false))
    var storageMigration = FeatureStatus(false)
    var features = NetworkFeatures(FeatureStatus(false), FeatureStatus(false))
    val dataCenter: core.config.DataCenter get() = core.config.DataCenter.valueOf(dataRegion.name)
    var environmentConfig = EnvironmentConfig(core.environment.SdkEnvironment.DEFAULT)
    /** How much the SDK logs; a push may raise it. */
    var logConfig: config.LogConfig = config.LogConfig(3, false)
}

class FeatureStatus(val enabled: Boolean)
class SecurityConfig(val status: FeatureStatus)
class NetworkFeatures(val encryptionFeature: FeatureStatus, val authFeature: FeatureStatus)
class EnvironmentConfig(val environment: core.environment.SdkEnvironment)

class PushSettings {
    var pushConfig: PushConfig? = null
    var emitterConfig: EmitterConfig? = null

    /** The notification config in force: the one the host set, else no icons. */
    val config: PushConfig get() = pushConfig ?: PushConfig(-1, -1)
}
