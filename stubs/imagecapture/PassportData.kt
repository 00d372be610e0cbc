/*
 * Stands in for the camera library's still-capture node (outside code, not served): the request
 * being served, the frames received for it, and the errors sent for it. Written from the caller
 * MultiCallbackHandler.
 */
package imagecapture

import androidx.camera.core.ImageProxy
import pipeline.CaptureError
import pipeline.PendingRequest

class PassportData(private val onImage: (ImageProxy, PendingRequest?) -> Unit, private val onError: (CaptureError) -> Unit) {
    @JvmField var currentRequest: PendingRequest? = null
    fun onImageProxyAvailable(image: ImageProxy) = onImage(image, currentRequest)
    fun sendCaptureError(error: CaptureError) { if (currentRequest?.requestId == error.requestId) currentRequest = null; onError(error) }
}
