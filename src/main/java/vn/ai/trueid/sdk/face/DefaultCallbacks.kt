/*
 * Shared, reassignable photo, error and finish callbacks that do nothing by default.
 */
package vn.ai.trueid.sdk.face

object DefaultCallbacks {
    var onPhotoResult: (p: PhotoResultDomain?) -> Unit = {}
    var onError: (exception: Exception) -> Unit = {}
    var onFinish: () -> Unit = {}
}
