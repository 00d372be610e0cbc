/*
 * Packages an NFC read result as a map or JSONObject; when code and message aren't passed, they
 * default to the session's current error, else to TrueError(0).
 */
package vng.com.vn.trueid.models

import org.json.JSONObject
import vng.com.vn.trueid.SessionState

class NfcResult(
    var nfcInfo: NfcInfo?,
    var code: Int = SessionState.error?.code ?: TrueError(0).code,
    var errorMesssage: String = SessionState.error?.message ?: TrueError(0).message,
) {
    fun toMap(): Map<String, Any?> {
        // Only code 1 adds SessionState.apiResponse and converts nfcInfo through its toMap; any
        // other code keeps nfcInfo as the object itself, possibly null.
        return if (code == 1) {
            mapOf(
                "code" to code,
                "errorMesssage" to errorMesssage,
                "nfcInfo" to nfcInfo?.toMap(),
                "nfcData" to SessionState.apiResponse
            )
        } else {
            mapOf(
                "code" to code,
                "errorMesssage" to errorMesssage,
                "nfcInfo" to nfcInfo,
            )
        }
    }

    fun toJson(): JSONObject {
        return JSONObject(toMap());
    }
}
