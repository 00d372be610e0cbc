/*
 * Stands in for the image-compress plugin's format registry (engine plugin, not served): the output
 * formats by the index the caller passes. Written from the caller DispatchTask.
 */
package handlers

import android.graphics.Bitmap
import formats.ImageFormatHandler

object FormatRegistry {
    @JvmField val formats: Map<Int, ImageFormatHandler> = mapOf(
        0 to ImageFormatHandler(Bitmap.CompressFormat.JPEG), 1 to ImageFormatHandler(Bitmap.CompressFormat.PNG),
        3 to ImageFormatHandler(Bitmap.CompressFormat.WEBP))
}
