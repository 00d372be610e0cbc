/*
 * The user requests of the per-instance core repository: the request frame (app id, device headers,
 * unique id, OS info, encryption key), the device settings a request carries, and the sending of the
 * user deletion request to the instance's data center.
 */
package data

import app.inapp2.buildDataCenterUri
import app.inapp2.buildNetworkRequest
import app.serializers.DataPayload
import app.serializers.RequestEnvelope
import core.model.SdkInstance
import core.model.SdkStatus
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

fun ConfigurationStore.readFrame(): DataPayload = buildNetworkRequest(localRepository.context, sdkInstance)

/** Whether device attributes are opted out and the push tokens by service. */
fun ConfigurationStore.buildConfigPayload(settings: SdkStatus, pushTokens: Map<String, String>, sdkInstance: SdkInstance): JSONObject =
    JSONObject().put("app_id", sdkInstance.initConfig.appId).put("device_attributes_opted_out", settings.enabled)
        .put("push_tokens", JSONObject(pushTokens))

val ConfigurationStore.network: UserRequestSender get() = UserRequestSender(sdkInstance)

/** The server's answer to a user request: its HTTP code, and data true when it was accepted. */
class UserRequestResult(val code: Int, val data: Boolean) {
    override fun toString() = "UserRequestResult(code=$code, data=$data)"
}

class UserRequestSender(private val sdkInstance: SdkInstance) {
    /** Posts the deletion of the envelope's user; no connection gives code -1. */
    fun sendRequest(envelope: RequestEnvelope): UserRequestResult = try {
        val url = URL(buildDataCenterUri(sdkInstance).appendEncodedPath("v1/sdk/user/delete").build().toString())
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"; connection.doOutput = true; connection.connectTimeout = 10_000; connection.readTimeout = 10_000
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("App-Id", sdkInstance.initConfig.appId)
            connection.outputStream.use { it.write(envelope.toJson().toString().toByteArray()) }
            val code = connection.responseCode
            UserRequestResult(code, code in 200..299)
        } finally {
            connection.disconnect()
        }
    } catch (e: java.io.IOException) {
        UserRequestResult(-1, false)
    }
}
