/*
 * Turns photo-save progress events into the caller's callbacks. On success it runs the edit use
 * case on the saved file, then builds a PhotoResultDomain from the file name, the Base64 bytes and
 * a decoded bitmap. A missing file or any exception is reported as a null result. Errors pass
 * straight through.
 */
package vn.ai.trueid.sdk.face

import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File

class PhotoSaveCallback(
    private val onImageSavedAction: (p: PhotoResultDomain?) -> Unit,
    private val onErrorAction: (exception: Exception) -> Unit,
    private val onSuccessFinished: () -> Unit,
    private val editPhotoUseCase: EditPhotoUseCase
) : ProgressListener {
    /**
     * The finish callback fires on the start event, before any success or error arrives.
     */
    override fun onStarted() {
        onSuccessFinished()
    }

    override fun onError(exception: Exception) {
        onErrorAction(exception)
    }

    override fun onSuccess(photoFile: File) {
        try {
            if (photoFile.exists()) {
                // Editing runs first, so the Base64 text and the bitmap below come from the edited
                // file.
                editPhotoUseCase.compressAndSave(photoFile)

                // Existence is checked again after editing; a vanished file yields an empty string
                // and a null bitmap.
                val p = PhotoResultDomain(photoFile.name,
                    if (!File(photoFile.path).exists()) ""
                    else Base64.encodeToString(
                        File(photoFile.path).readBytes(),
                        Base64.NO_WRAP
                    ),
                    if (!File(photoFile.path).exists()) null
                    else BitmapFactory.decodeFile(photoFile.path)
                )
                onImageSavedAction(p)
            } else {
                onImageSavedAction(null)
            }

        } catch (e: Exception) {
            // Failures here go to onImageSavedAction as null, not to onErrorAction.
            e.printStackTrace()
            onImageSavedAction(null)
        }
    }
}
