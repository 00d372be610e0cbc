/*
 * The face enrollment's capture callback: the capture's outcome (code, message, the best shot as
 * the selfie) becomes the session's enrollment result, and the activity's flow ends.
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
        SdkState.bankService = EnrollResponse(faceSDKResult.code, faceSDKResult.errorMessage, faceSDKResult.imageBestShot ?: faceSDKResult.imageAvarta)
        activity?.finishTransaction()
    }
}
