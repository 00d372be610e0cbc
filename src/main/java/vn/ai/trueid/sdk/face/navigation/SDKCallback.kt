/*
 * The caller's callback for FaceSDK.startFaceAuthen; it gets each capture result.
 */
package vn.ai.trueid.sdk.face.navigation

import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult

interface SDKCallback {
    fun complete(faceSDKResult: FaceSDKResult)
}
