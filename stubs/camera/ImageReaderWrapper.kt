/*
 * Stands in for the camera library's analysis image reader (outside code, not served): counts the
 * frames handed out under its lock and passes each ready reader on to the analysis listener. Written
 * from the caller MultiCallbackHandler.
 */
package camera

import androidx.camera.core.impl.ImageReaderProxy

class ImageReaderWrapper(private val listener: ImageReaderProxy.OnImageAvailableListener) : ImageReaderProxy.OnImageAvailableListener {
    @JvmField val lock = Any()
    @JvmField var outstandingImages = 0
    override fun onImageAvailable(imageReader: ImageReaderProxy) = listener.onImageAvailable(imageReader)
}
