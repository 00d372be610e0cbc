/*
 * Adapts a plain function to ResultListener, passing each FaceSDKResult to it unchanged.
 */
package vn.ai.trueid.sdk.face

import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult

internal class ResultCallbackAdapter(private val resultCallback: (result: FaceSDKResult) -> Unit) : ResultListener<PhotoResultDomain> {
    override fun onResult(result: FaceSDKResult) {
        resultCallback(result)
    }
}
