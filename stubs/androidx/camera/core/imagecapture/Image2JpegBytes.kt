/*
 * Stands in for the camera library's image-to-JPEG step input (CameraX, not served): the image
 * packet and the JPEG quality asked for. Written from app.inapp3.CallbackDispatcher.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageProxy
import androidx.camera.core.processing.Packet

class Image2JpegBytes {
    class In(val packet: Packet<ImageProxy>, val jpegQuality: Int)
}
