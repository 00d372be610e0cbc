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
}

class PushSettings {
    var pushConfig: PushConfig? = null
    var emitterConfig: EmitterConfig? = null
}
