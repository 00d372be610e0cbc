/*
 * Stands in for the camera library's image utilities (CameraX, not served): encodes a YUV_420_888
 * image's crop to JPEG through the platform's YuvImage. Written from app.inapp3.CallbackDispatcher.
 */
package androidx.camera.core.internal.utils

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream

object ImageUtil {
    class CodecFailedException(message: String) : Exception(message)

    /** The image as NV21 bytes: the Y plane, then V and U interleaved. */
    private fun nv21(image: ImageProxy): ByteArray {
        val width = image.width
        val height = image.height
        val out = ByteArray(width * height * 3 / 2)
        val planes = image.planes
        var index = 0
        val y = planes[0]
        for (row in 0 until height) for (col in 0 until width) out[index++] = y.buffer.get(row * y.rowStride + col * y.pixelStride)
        val u = planes[1]
        val v = planes[2]
        for (row in 0 until height / 2) for (col in 0 until width / 2) {
            out[index++] = v.buffer.get(row * v.rowStride + col * v.pixelStride)
            out[index++] = u.buffer.get(row * u.rowStride + col * u.pixelStride)
        }
        return out
    }

    @JvmStatic
    @Throws(CodecFailedException::class)
    fun yuvImageToJpegByteArray(image: ImageProxy, cropRect: Rect?, jpegQuality: Int, rotationDegrees: Int): ByteArray {
        if (image.format != ImageFormat.YUV_420_888) throw IllegalArgumentException("Incorrect image format of the input image proxy: ${image.format}")
        val yuv = YuvImage(nv21(image), ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        if (!yuv.compressToJpeg(cropRect ?: Rect(0, 0, image.width, image.height), jpegQuality, out)) {
            throw CodecFailedException("YuvImage failed to encode jpeg.")
        }
        return out.toByteArray()
    }
}
