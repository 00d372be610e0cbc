/*
 * Temp-file helpers for building typefaces (on androidx's TypefaceCompatUtil), and the holder of
 * CoreUtils' shared main-thread executor.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.TypefaceCompatUtil
import java.io.File
import java.io.InputStream

object TypefaceFileUtils {
    @JvmField
    @Volatile
    var mainThreadExecutor: MainThreadExecutor? = null

    @JvmStatic
    fun getTempFile(context: Context): File? = TypefaceCompatUtil.getTempFile(context)

    @JvmStatic
    fun copyToFile(inputStream: InputStream, file: File): Boolean = TypefaceCompatUtil.copyToFile(file, inputStream)

    @JvmStatic
    fun copyToFile(file: File, resources: Resources, id: Int): Boolean = TypefaceCompatUtil.copyToFile(file, resources, id)
}
