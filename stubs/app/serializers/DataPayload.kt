/*
 * Stands in for the marketing SDK's network request meta (not served): the app id, device payload, unique id, OS info
 * and, for encrypted instances, the encryption key a request is built with.
 */
package app.serializers

import core.device.DeviceOsInfo
import core.encryption.ChildHandle
import core.network.DevicePayload

class DataPayload(
    val appId: String, val devicePayload: DevicePayload, val uniqueId: String, val osInfo: DeviceOsInfo,
    val encryptionKey: ChildHandle?, val kind: Int
)
