/*
 * Produces a copy of a bitmap clipped to a rounded rectangle with a border stroke, taking the
 * corner radius and border width in dp from a BorderMeta and multiplying them by density. The
 * output always matches the source's own size. A null border gives square corners and a
 * transparent border.
 */
package app.inapp4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import models.Border
import support.ViewStyler

internal class RoundedBorderTransformation(
    private val border: Border?,
    private val density: Float,
) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val outputBitmap = Bitmap.createBitmap(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)

        // Corner radius and border width are scaled by density
        val dp = border?.radius ?: 0.0
        // Example: a radius of 8.0 and a width of 1.5 at density 2.0 give 16 px corners and a 3 px
        // stroke.
        val cornerRadius = dp * density
        val borderWidth = (border?.width ?: 0.0) * density

        val paint = Paint()
        val rect = Rect(0, 0, toTransform.width, toTransform.height)
        val rectF = RectF(rect)

        // Draw rounded rectangle (mask)
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        canvas.drawARGB(0, 0, 0, 0) // Transparent background
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        // Apply the original image
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(toTransform, rect, rect, paint)

        // Draw border (stroke)
        val color = border?.color

        // A missing color skips the stroke, so no border shows.
        val colorInt = if (color != null) ViewStyler.colorValue(color) else 0
        paint.color = colorInt
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toFloat()
        if (color != null) {
            canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        }

        return outputBitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
