/*
 * Stands in for the marketing SDK's user request body (not served): the request frame (app id, device
 * headers, unique id, OS) and the user's part (unique id, the request's hash and the device settings),
 * as JSON for the POST. Written from its caller app.userdeletion.UserDeletionHandler.
 */
package app.serializers

import org.json.JSONObject

class RequestPayload(val uniqueId: String, val hash: String, val config: JSONObject) {
    fun toJson(): JSONObject = JSONObject().put("unique_id", uniqueId).put("hash", hash).put("config", config)
}

class RequestEnvelope(val frame: DataPayload, val payload: RequestPayload) {
    fun toJson(): JSONObject = JSONObject().put("app_id", frame.appId).put("unique_id", frame.uniqueId)
        .put("os", frame.osInfo.os).put("device", frame.devicePayload.headers).put("data", payload.toJson())
}
