/*
 * Stands in for the image-compress plugin's output formats (engine plugin, not served): a format
 * compresses image bytes into a stream at a size, quality and rotation; the registry holds the
 * formats by index (JPEG 0, PNG 1, WEBP 3), each through the platform's Bitmap.compress. Written
 * from the caller DispatchTask.
 */
package formats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.OutputStream

class ImageFormatHandler(private val format: Bitmap.CompressFormat) {
    fun compress(context: Context, bytes: ByteArray, stream: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
                 rotate: Int, keepExif: Boolean, inSampleSize: Int) {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { this.inSampleSize = inSampleSize })
        val scale = maxOf(minOf(bitmap.width.toFloat() / minWidth, bitmap.height.toFloat() / minHeight), 1f)
        val matrix = Matrix().apply { postRotate(rotate.toFloat()) }
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt(), true)
        Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true).compress(format, quality, stream)
    }
}
