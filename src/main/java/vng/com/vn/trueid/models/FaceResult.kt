/*
 * Builds a face-check result whose defaults come from the session's last error and flattens it
 * into a map or JSONObject.
 */
package vng.com.vn.trueid.models

import vng.com.vn.trueid.TrueIdApi
import org.json.JSONObject
import vng.com.vn.trueid.SessionState
import vng.com.vn.trueid.navigation.TrueID

/**
 * Defaults read SessionState.error at construction; clientID is set only when that error's
 * code is 1, and livenessCheck has no default.
 */
data class FaceResult (
    var code: Int = (SessionState.error ?: TrueError(0)).code,
    var errorMesssage: String = SessionState.error?.message ?: TrueError(0).message,
    var clientID: String? = if (SessionState.error?.code == 1) TrueID.configInfo.appId else null,
    var requestId: String? = if(SessionState.error != null) TrueIdApi.helper.getRequestId() else null,
    var facesdkResult: Map<String, Any>? = null,
    var livenessCheck: Boolean?,
    var rawImage: String? = null
) {
    fun toMap(): Map<String, Any?> {
        // Any code other than 1 yields just code and errorMesssage, dropping the other fields.
        if(this.code != 1) {
            return mapOf(
                "code" to code,
                "errorMesssage" to errorMesssage
            )
        }
        // A null facesdkResult becomes an empty map and a null rawImage an empty string; clientId
        // may stay null.
        return mapOf(
            "facesdkResult" to (facesdkResult ?: emptyMap<String,Any>()),
            "code" to code,
            "errorMesssage" to errorMesssage,
            "clientId" to clientID,
            "requestId" to requestId,
            "rawImage" to (rawImage ?: ""),
            "livenessCheck" to livenessCheck
        )
    }
    fun toJson(): JSONObject {
        return JSONObject(this.toMap())
    }
}
