/*
 * Edits a saved face shot in place before it is read back: ImageRotator downsamples it, turns it
 * upright from its EXIF orientation and rewrites it as JPEG.
 */
package vn.ai.trueid.sdk.face

import java.io.File

interface EditPhotoUseCase {
    fun compressAndSave(photoFile: File)
}
