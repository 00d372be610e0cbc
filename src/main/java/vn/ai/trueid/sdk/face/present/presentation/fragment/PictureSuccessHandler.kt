/*
 * Passes a captured photo on to the camera fragment only while it holds fewer than two raw images.
 * Each photo with a bitmap restarts the camera and builds a fresh FaceDetectorEngine as the frame
 * processor; a later photo is checked only while no image is being processed and the step is open.
 */
package vn.ai.trueid.sdk.face.present.presentation.fragment

import android.util.Log
import vn.ai.trueid.sdk.face.CapturedImage
import vn.ai.trueid.sdk.face.FaceDetectorEngine
import vn.ai.trueid.sdk.face.PhotoResultDomain

internal class PictureSuccessHandler(private val receiver: CameraXFragment) : (PhotoResultDomain?) -> Unit {

    /* Handle picture success listener call */
    override fun invoke(photoResult: PhotoResultDomain?) {
        if (photoResult?.bitMap != null && receiver.rawImage.size < 2) {
            receiver.restartCamera()
            receiver.activity?.let {
                receiver.frameProcessor = FaceDetectorEngine(it)
            }

            Log.e(receiver.tag, "handlePictureSuccess isTryReloadAndDetectInImage${receiver.isProcessingImage} rawImage ${receiver.rawImage.size}")
            // The first photo is always processed. Later ones need the overlay's rectZoomOut, no
            // image in processing, and the step not completed yet.
            if (receiver.rawImage.isEmpty()) {
                receiver.validImageCapture(CapturedImage(photoResult.bitMap, photoResult.createdAt))
            } else {
                if (receiver.binding!!.overlayView.rectZoomOut != null &&
                    !receiver.isProcessingImage && !receiver.stepCompleted) {
                    receiver.validImageCapture(CapturedImage(photoResult.bitMap, photoResult.createdAt))
                }
            }
        }
    }
}
