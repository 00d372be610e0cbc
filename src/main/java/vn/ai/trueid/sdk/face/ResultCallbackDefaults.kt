/*
 * Holds a shared, reassignable result callback that does nothing until it is set.
 */
package vn.ai.trueid.sdk.face

import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult

object ResultCallbackDefaults {
    var onResult: (result: FaceSDKResult) -> Unit = {}
}
