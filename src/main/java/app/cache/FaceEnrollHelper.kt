/*
 * Starts the face enrollment of a person for AuthenVJActivity (isMoveEnroll): the face SDK is set
 * up and its capture screen opens; the capture goes to the given EnrollCallback, which ends the
 * activity's flow with it.
 */
package app.cache

import android.app.Activity
import app.base.BaseFlowActivity
import enroll.EnrollCallback
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.configs.SDKConfig

class FaceEnrollHelper {
    fun startFaceEnroll(activity: Activity, firstFeatureId: String, token: String, personId: String, idNumber: String,
                        eKYCRequestId: String, dob: String, callback: EnrollCallback) {
        callback.activity = activity as BaseFlowActivity
        FaceSDK.configure(activity, SDKConfig())
        FaceSDK.startFaceAuthen(activity, callback)
    }
}
