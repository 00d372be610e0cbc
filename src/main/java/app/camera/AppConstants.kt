/*
 * Opens the camera preview of a CameraController, posted on its view: kind 1 once the preview
 * surface has its size (first start), kind 0 after a retake (the camera was closed for the
 * capture). It opens the camera chosen in startPreview, makes a JPEG ImageReader of the largest
 * still size and a session with the preview surface and that reader, and starts the repeating
 * preview request. Errors are logged; the screen stays without a preview.
 */
package app.camera

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.util.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AppConstants(private val controller: CameraController, private val kind: Int) : Runnable {

    override fun run() {
        controller.lifecycleScope.launch {
            try {
                openPreview()
            } catch (e: Exception) {
                Log.e("CameraController", "Preview not started (kind $kind)", e)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun openPreview() {
        val manager = controller.activity.getSystemService(android.content.Context.CAMERA_SERVICE) as CameraManager
        val camera = suspendCancellableCoroutine<CameraDevice> { cont ->
            manager.openCamera(controller.cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) = cont.resume(device)
                override fun onDisconnected(device: CameraDevice) {
                    device.close()
                    if (cont.isActive) cont.resumeWithException(IllegalStateException("Camera disconnected"))
                }
                override fun onError(device: CameraDevice, error: Int) {
                    device.close()
                    if (cont.isActive) cont.resumeWithException(IllegalStateException("Camera error $error"))
                }
            }, controller.cameraHandler)
        }
        controller.camera = camera
        val sizes = controller.getCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            .getOutputSizes(ImageFormat.JPEG)
        val largest = sizes.maxByOrNull { it.width.toLong() * it.height }!!
        controller.imageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, 3)
        val previewSurface = controller.surfaceView.holder.surface
        @Suppress("DEPRECATION")
        val session = suspendCancellableCoroutine<CameraCaptureSession> { cont ->
            camera.createCaptureSession(listOf(previewSurface, controller.imageReader.surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) = cont.resume(session)
                override fun onConfigureFailed(session: CameraCaptureSession) =
                    cont.resumeWithException(IllegalStateException("Camera session configuration failed"))
            }, controller.cameraHandler)
        }
        controller.session = session
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(previewSurface) }
        session.setRepeatingRequest(request.build(), null, controller.cameraHandler)
    }
}
