/*
 * Stands in for the camera library's Exif wrapper (CameraX, not served) over the platform's
 * ExifInterface: the rotation and size the metadata records. Written from
 * app.inapp3.CallbackDispatcher.
 */
package androidx.camera.core.impl.utils

import android.media.ExifInterface

class Exif(private val exif: ExifInterface) {
    val rotation: Int get() = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
    val width: Int get() = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
    val height: Int get() = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
}
