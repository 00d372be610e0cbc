/*
 * A face capture callback, kind naming its screen: 27 AuthenVJActivity's face authentication. A
 * good capture (code 1) has its best shot signed by the server on a background thread (FaceAuthTask,
 * which ends the flow); any other outcome becomes the session's result and ends the flow.
 */
package callback

import app.base.EnrollResponse
import app.cache.SdkState
import app.face.auth.FaceAuthTask
import vn.ai.trueid.sdk.face.navigation.SDKCallback
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult
import vn.bellano.gpaysdkmodule.ui.view.activity.AuthenVJActivity

class AuthenCallback(private val target: Any?, private val kind: Int) : SDKCallback {
    override fun complete(faceSDKResult: FaceSDKResult) {
        val activity = target as AuthenVJActivity
        // The capture is over whatever its outcome: the face screen closes.
        vn.ai.trueid.sdk.face.navigation.FaceSDK.closeSDK?.invoke()
        val selfie = faceSDKResult.imageBestShot ?: faceSDKResult.imageAvarta
        val response = EnrollResponse(faceSDKResult.code, faceSDKResult.errorMessage, selfie)
        if (faceSDKResult.code == 1 && selfie != null) {
            Thread(FaceAuthTask(SdkState.cachedUserAgent, AuthenVJActivity.md5Hash(selfie), response, activity)).start()
        } else {
            SdkState.bankService = response
            activity.finishTransaction()
        }
    }
}
