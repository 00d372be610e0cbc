/*
 * onResult always takes a FaceSDKResult, whatever RESULT is bound to.
 */
package vn.ai.trueid.sdk.face;

import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult;

/**
 * Receives the result of the face SDK.
 */
public interface ResultListener<RESULT> {
    void onResult(FaceSDKResult result);
}
