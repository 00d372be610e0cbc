/*
 * Stands in for the camera library's analysis frame source (outside code, not served): an image
 * reader whose frames go on to the vision analyser. Written from the caller TaskRunner.
 */
package app.vision

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy

class VisionObserver(private val reader: ImageReaderProxy) : ImageReaderProxy by reader {
    override fun acquireLatestImage(): ImageProxy? = reader.acquireLatestImage()
}
