/*
 * Packages the outcome of a verification session and converts it to a map or JSON. The defaults
 * read the session's current error when the object is built, so a result created with only
 * nfcInfo, the one parameter without a default, reflects the session state at that moment.
 */
package vng.com.vn.trueid.models

import vng.com.vn.trueid.TrueIdApi
import org.json.JSONObject
import vng.com.vn.trueid.SessionState
import vng.com.vn.trueid.navigation.TrueID

data class VerificationResult(
    var code: Int = (SessionState.error ?: TrueError(0)).code,
    var errorMesssage: String = SessionState.error?.message ?: TrueError(0).message,
    var clientID: String? = if (SessionState.error?.code == 1) TrueID.configInfo.appId else null,
    var requestId: String? = if (SessionState.error != null) TrueIdApi.helper.getRequestId() else null,
    var idInfo: Person? = null,
    var ekycResult: Map<String, Any>? = null,
    var decision: Decision? = null,
    var faceMatching: FaceMatching? = null,
    var livenessCheck: Boolean = false,
    var nfcInfo: NfcInfo?,
    var nfcStatus: Int = NFCStatus.IGNORED.state,
    var rawImage: RawImage? = null,
) {

    /**
     * Builds a result with the given code and message; the client id is only
     * filled in when the current session ended successfully.
     */
    constructor(code: Int, errorMesssage: String) : this(
        code,
        errorMesssage,
        if (SessionState.error?.code == 1) {
            TrueID.configInfo.appId
        } else {
            null
        },
        null,
        null,
        null,
        null,
        null,
        false,
        null,
    )

    fun toMap(): Map<String, Any?> {
        // Any code other than 1 returns only the code and message, so a failed result never
        // includes identity or image data.
        if (code != 1) {
            return mapOf(
                "code" to code,
                "errorMesssage" to errorMesssage,
            )
        }

        val idInfoMap = idInfo?.toMap()

        return mapOf(
            "idInfo" to idInfoMap,
            "ekycResult" to (ekycResult ?: emptyMap<String, Any>()),
            "code" to code,
            "errorMesssage" to errorMesssage,
            "clientId" to clientID,
            "requestId" to requestId,
            "rawImage" to rawImage?.toMap(),
            "decision" to decision?.toMap(),
            "faceMatching" to faceMatching?.toMap(),
            "nfcInfo" to nfcInfo?.toMap(),
            "livenessCheck" to livenessCheck,
            "nfcStatus" to nfcStatus,
        )
    }

    fun toJson(): JSONObject {
        return JSONObject(this.toMap())
    }
}
