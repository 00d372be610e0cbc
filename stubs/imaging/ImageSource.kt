/*
 * Stands in for the camera library's image source (outside code, not served): an image reader whose
 * frames are handed on as they are. Written from the caller CallbackDispatcher.
 */
package imaging

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy

class ImageSource(private val reader: ImageReaderProxy) : ImageReaderProxy by reader {
    override fun acquireLatestImage(): ImageProxy? = reader.acquireLatestImage()
}
