/*
 * Writes a CapturedImage to a JPEG file in the cache directory (named by the time of the save)
 * and resumes the caller with that file, or with the error when the image is not a JPEG or the
 * write fails.
 */
package app.camera

import android.graphics.ImageFormat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
fun SaveResultTask(result: CapturedImage, controller: CameraController, cont: Continuation<File>): suspend CoroutineScope.() -> Unit = {
        try {
            if (result.format != ImageFormat.JPEG) throw IllegalStateException("Unsupported image format: ${result.format}")
            val buffer = result.image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining()).apply { buffer.get(this) }
            val name = "IMG_" + SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US).format(Date()) + ".jpg"
            val file = File(controller.activity.cacheDir, name)
            file.writeBytes(bytes)
            cont.resume(file)
        } catch (e: Exception) {
            cont.resumeWithException(e)
        }
}
