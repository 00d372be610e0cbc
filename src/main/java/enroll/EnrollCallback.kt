/*
 * The face enrollment's capture callback: the capture's outcome (code, message, the best shot as
 * the selfie) becomes the session's enrollment result, the face screen closes and the activity's flow ends.
 */
package enroll

import app.base.BaseFlowActivity
import app.base.EnrollResponse
import app.cache.SdkState
import vn.ai.trueid.sdk.face.navigation.SDKCallback
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult

class EnrollCallback : SDKCallback {
    var activity: BaseFlowActivity? = null

    override fun complete(faceSDKResult: FaceSDKResult) {
        // The capture is over whatever its outcome: the face screen closes.
        vn.ai.trueid.sdk.face.navigation.FaceSDK.closeSDK?.invoke()
        SdkState.bankService = EnrollResponse(faceSDKResult.code, faceSDKResult.errorMessage, faceSDKResult.imageBestShot ?: faceSDKResult.imageAvarta)
        activity?.finishTransaction()
    }
}
