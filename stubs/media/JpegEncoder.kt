/*
 * Stands in for the image library's JPEG encoder set-up (outside code, not rebuilt): prepares the
 * cache folder its encoded files go to. Written from app.inapp.SdkInitTask (type 4).
 */
package media

import android.content.Context
import java.io.File

object JpegEncoder {
    @JvmStatic fun prepare(context: Context): File = File(context.cacheDir, "jpeg").apply { mkdirs() }
}
