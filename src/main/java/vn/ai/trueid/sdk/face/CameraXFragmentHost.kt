/*
 * Connects the liveness camera to its screen: each picture taken goes to the fragment's
 * validImageCapture, with a face detection engine made for it when the screen has none.
 */
package vn.ai.trueid.sdk.face

import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment

internal class CameraXFragmentHost(private val fragment: CameraXFragment) {
    fun onImageCaptured(image: CapturedImage) {
        val context = fragment.context ?: return
        if (fragment.frameProcessor == null) fragment.frameProcessor = FaceDetectorEngine(context)
        fragment.validImageCapture(image)
    }
}
