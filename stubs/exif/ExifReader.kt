/*
 * Stands in for the image-compress plugin's EXIF reader (engine plugin, not served), on the
 * platform's ExifInterface: the rotation the image's orientation tag asks for. Written from the
 * caller DispatchTask.
 */
package exif

import android.media.ExifInterface
import java.io.InputStream

class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun rotationDegrees(): Int = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}
