/*
 * Stands in for the camera library's processing packet (CameraX, not served): one image or its
 * encoded bytes with the metadata a capture carries through the pipeline. Written from
 * app.inapp3.CallbackDispatcher's JPEG conversion.
 */
package androidx.camera.core.processing

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.impl.utils.Exif

class Packet<T>(
    val data: T, val exif: Exif?, val format: Int, val size: Size, val cropRect: Rect, val rotationDegrees: Int,
    val sensorToBufferTransform: Matrix, val cameraCaptureResult: Any?
) {
    companion object {
        @JvmStatic
        fun <T> of(
            data: T, exif: Exif?, format: Int, size: Size, cropRect: Rect, rotationDegrees: Int, sensorToBufferTransform: Matrix,
            cameraCaptureResult: Any?
        ): Packet<T> = Packet(data, exif, format, size, cropRect, rotationDegrees, sensorToBufferTransform, cameraCaptureResult)
    }
}
