/*
 * The face SDK's shared parts, built once: the listener every exit path reports its
 * FaceSDKResult to (it hands the result to FaceSDK's callback), the string resources, the liveness
 * checks and the status-message holder the liveness view model is built from.
 */
package vn.ai.trueid.sdk.face

import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult

object SdkComponents {
    private val module by lazy { Module() }

    fun module(): Module = module

    fun getInstance(): Module = module

    class Module {
        private val resultListener = object : ResultListener<FaceSDKResult> {
            override fun onResult(result: FaceSDKResult) = FaceSDK.postResultCallback(result)
        }
        private val strings by lazy { ResourceStringProvider(FaceSdkDefaults.appContext) }
        private val liveness = FaceLivenessRepository()

        fun resultListener(): ResultListener<FaceSDKResult> = resultListener
        fun getResultListener(): ResultListener<FaceSDKResult> = resultListener
        fun imageRepository(): StringResolver = strings
        fun livenessRepository(): LivenessRepository<FaceResult> = liveness
        fun livenessService(): ResourceHolder = ResourceHolder(strings)
    }
}
