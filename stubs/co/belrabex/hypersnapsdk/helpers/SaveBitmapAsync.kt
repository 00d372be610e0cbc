/*
 * Stands in for the KYC vendor's bitmap saver (outside code, not served): writes a frame as JPEG to a
 * file off the caller's thread.
 */
package co.belrabex.hypersnapsdk.helpers

import android.graphics.Bitmap
import java.io.File
import java.util.concurrent.Executors

class SaveBitmapAsync(private val bitmap: Bitmap, private val file: File, private val quality: Int = 95) {
    fun execute() = Executors.newSingleThreadExecutor().execute { file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) } }
}
