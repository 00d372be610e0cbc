/*
 * Passes a captured photo on to the camera fragment only while it holds fewer than two raw images.
 * Each photo with a bitmap reloads the camera and builds a fresh FaceDetectorEngine.
 */
package vn.ai.trueid.sdk.face.present.presentation.fragment

import android.util.Log
import vn.ai.trueid.sdk.face.FaceDetectorEngine
import vn.ai.trueid.sdk.face.PhotoResultDomain

class PictureSuccessHandler(private val receiver: CameraXFragment) : (PhotoResultDomain?) -> Unit {

    /* Handle picture success listener call */
    override fun invoke(photoResult: PhotoResultDomain?) {
        if (photoResult?.bitmap != null && receiver.rawImages.size < 2) {
            receiver.reloadCamera()
            receiver.activity?.let {
                receiver.faceDetector = FaceDetectorEngine(it)
            }

            Log.e(receiver.TAG, "handlePictureSuccess isTryReloadAndDetectInImage${receiver.isTryReload} rawImage ${receiver.rawImages.size}")
            // The first photo is always processed. Later ones need the overlay's rectZoomOut, no
            // retry reload in progress, and canDetect set.
            if (receiver.rawImages.isEmpty()) {
                receiver.processPhoto(photoResult)
            } else {
                if (receiver.binding.overlay.rectZoomOut != null &&
                    !receiver.isTryReload && receiver.canDetect) {
                    receiver.processPhoto(photoResult)
                }
            }
        }
    }
}
