/*
 * Loads a photo, shrinks it while decoding, turns it upright by its orientation tag and rewrites
 * it as JPEG. compressAndSave calls loadDownsampledBitmap. That method reads the image bounds,
 * picks a sample size, decodes the image, then reads the orientation and passes the bitmap to
 * rotateBitmap. The Uri is opened separately for each of the three reads.
 */
package vn.ai.trueid.sdk.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import app.password.CursorUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt

class ImageRotator(private val context: Context) : EditPhotoUseCase {

    /**
     * Returns a new rotated copy and recycles the input, so callers may only use the returned
     * bitmap afterwards.
     */
    private fun rotateBitmap(bitmap: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        bitmap.recycle()
        return rotatedBitmap
    }

    /**
     * Any failure, from decoding to writing, is caught and only logged, so callers never see an
     * exception. When decoding yields null, nothing is compressed, and an empty byte array is
     * still passed on with the file.
     */
    override fun compressAndSave(photoFile: File) {
        runCatching {
            val uri = Uri.fromFile(photoFile)
            val imageBitmap = loadDownsampledBitmap(uri)
            val byteArrayOutputStream = ByteArrayOutputStream()
            imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            photoFile.writeBytes(byteArray)

        }.onFailure { ex ->
            CursorUtils.logError(ex)
        }
    }

    @Throws(IOException::class)
    fun loadDownsampledBitmap(selectedImage: Uri): Bitmap? {
        // Stays 1, meaning full resolution, unless either side exceeds 1024 pixels.
        var scaleFactor = 1
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // Decode only the image size
        }
        val boundsStream = context.contentResolver.openInputStream(selectedImage)
        BitmapFactory.decodeStream(
            boundsStream,
            null,
            options
        )
        boundsStream?.close()

        val photoHeight = options.outHeight
        val photoWidth = options.outWidth

        if (photoHeight > 1024 || photoWidth > 1024) {
            val halfHeight = (photoHeight / 1024.toFloat()).roundToInt()
            val halfWidth = (photoWidth / 1024.toFloat()).roundToInt()

            // Use the smaller ratio, then grow it until the pixel count fits the cap
            scaleFactor = if (halfHeight >= halfWidth) halfWidth else halfHeight

            // Example: a 4000 by 3000 photo that starts at factor 2 gives 3,000,000 pixels, which
            // is above the cap. The factor then rises to 3, giving about 1,333,333 pixels.
            while (photoHeight * photoWidth / (scaleFactor * scaleFactor).toFloat() > 2097152) {
                scaleFactor++
            }
        }

        options.apply {
            inSampleSize = scaleFactor
            inJustDecodeBounds = false
        }

        val inputStream = context.contentResolver.openInputStream(selectedImage)
        val bitmap = BitmapFactory.decodeStream(inputStream, null, options) ?: return null

        // If the orientation data can't be read from the stream or from the path, the method
        // returns null even though a bitmap was decoded.
        val inputStreamExif = context.contentResolver.openInputStream(selectedImage)
        val exifInterface =
            (if (inputStreamExif != null) {
                ExifInterface(inputStreamExif)
            } else {
                val path: String? = selectedImage.path
                if (null != path) {
                    ExifInterface(path)
                } else {
                    null
                }
            }) ?: return null

        val orientation: Int = exifInterface.getAttributeInt(
            "Orientation",
            1 // ExifInterface.ORIENTATION_NORMAL,
        )

        // An absent tag reads as 1, and any value besides 6, 3 and 8 returns the bitmap as
        // decoded.
        return when (orientation) {
            6 // ExifInterface.ORIENTATION_ROTATE_90
            -> rotateBitmap(bitmap, 90f)
            3 // ExifInterface.ORIENTATION_ROTATE_180
            -> rotateBitmap(bitmap, 180f)
            8 // ExifInterface.ORIENTATION_ROTATE_270
            -> rotateBitmap(bitmap, 270f)
            else -> bitmap
        }
    }

}
