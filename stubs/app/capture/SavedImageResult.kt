/*
 * Stands in for the camera library's still-capture results and the frame sources of the capture and
 * vision paths (outside code, not served): where a saved image went, and the image readers that hand
 * their frames on. Written from the caller TaskRunner.
 */
package app.capture

import android.net.Uri
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy

class SavedImageResult(@JvmField val savedUri: Uri?)

class CaptureObserver(private val reader: ImageReaderProxy) : ImageReaderProxy by reader {
    override fun acquireLatestImage(): ImageProxy? = reader.acquireLatestImage()
}
