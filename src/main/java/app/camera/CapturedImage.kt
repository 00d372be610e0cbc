/*
 * One still taken by CameraController.captureAndSave: the image, its capture result and the
 * orientation (EXIF value) it is to be shown in. Closing it closes the image.
 */
package app.camera

import android.hardware.camera2.CaptureResult
import android.media.Image
import java.io.Closeable

class CapturedImage(val image: Image, val metadata: CaptureResult, val orientation: Int, val format: Int) : Closeable {
    override fun close() = image.close()
}
