/*
 * Where the liveness camera's callbacks go: the photo-save progress (PhotoSaveCallback on the
 * default actions) and each captured image, which goes to the screen registered as fragmentHost.
 */
package vn.ai.trueid.sdk.face

internal object CallbackRegistry {
    var fragmentHost: CameraXFragmentHost? = null

    val progressHandler: ProgressListener by lazy {
        PhotoSaveCallback(
            { DefaultCallbacks.onPhotoResult(it) },
            { DefaultCallbacks.onError(it) },
            { DefaultCallbacks.onFinish() },
            ImageRotator(FaceSdkDefaults.appContext)
        )
    }

    val captureHandler: (CapturedImage) -> Unit = { image -> fragmentHost?.onImageCaptured(image) }
}
