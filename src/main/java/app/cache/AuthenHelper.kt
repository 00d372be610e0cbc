/*
 * Starts the face authentication of the wallet's user for AuthenVJActivity: the face SDK is set up
 * and its capture screen opens; each capture goes to the given callback, which has the face signed
 * by the server. headers holds the extra request headers the caller gives.
 */
package app.cache

import android.app.Activity
import org.json.JSONObject
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.navigation.SDKCallback
import vn.ai.trueid.sdk.face.present.domain.configs.SDKConfig

class AuthenHelper {
    var headers = JSONObject()

    fun startFaceAuthen(activity: Activity, userId: String, walletId: String, xTenant: String, requestId: String,
                        appCheckId: String, token: String, idToken: String, callback: SDKCallback) {
        FaceSDK.configure(activity, SDKConfig())
        FaceSDK.startFaceAuthen(activity, callback)
    }
}
