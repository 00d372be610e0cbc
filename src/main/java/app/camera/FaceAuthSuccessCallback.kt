/*
 * Completes a CameraController capture: once the capture result arrives, takes its image from the
 * queue the ImageReader fills (waiting up to 5 s) and resumes the capture with a CapturedImage
 * whose orientation follows the sensor and the device's rotation (the controller's orientation
 * stream). A failed capture, or no image in time, resumes it with the error.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ExifInterface
import android.media.Image
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FaceAuthSuccessCallback(
    private val controller: CameraController,
    private val cont: Continuation<CapturedImage>,
    private val queue: BlockingQueue<Any>
) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        val image = queue.poll(5, TimeUnit.SECONDS) as Image?
            ?: return cont.resumeWithException(IllegalStateException("No image for the capture"))
        controller.imageReader.setOnImageAvailableListener(null, null)
        while (queue.isNotEmpty()) (queue.poll() as Image).close()
        cont.resume(CapturedImage(image, result, exifOrientation(), controller.imageReader.imageFormat))
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        cont.resumeWithException(IllegalStateException("Capture failed: ${failure.reason}"))
    }

    /** The EXIF orientation of a picture taken now; a front camera's picture is mirrored. */
    private fun exifOrientation(): Int {
        val characteristics = controller.getCharacteristics()
        val degrees = controller.cameraLiveData.value ?: (characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0)
        val mirrored = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        return when ((degrees + 360) % 360) {
            90 -> if (mirrored) ExifInterface.ORIENTATION_TRANSVERSE else ExifInterface.ORIENTATION_ROTATE_90
            180 -> if (mirrored) ExifInterface.ORIENTATION_FLIP_VERTICAL else ExifInterface.ORIENTATION_ROTATE_180
            270 -> if (mirrored) ExifInterface.ORIENTATION_TRANSPOSE else ExifInterface.ORIENTATION_ROTATE_270
            else -> if (mirrored) ExifInterface.ORIENTATION_FLIP_HORIZONTAL else ExifInterface.ORIENTATION_NORMAL
        }
    }
}
