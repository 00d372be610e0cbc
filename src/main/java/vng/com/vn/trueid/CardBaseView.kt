/*
 * Base of the TrueID capture overlays (CardMaskView, CardQRMaskView, SelfieDetectionView): holds
 * the frame geometry (centre, size, frame and transparent window rectangles), the paints and
 * colours the overlays draw with, and the display metrics they size themselves from. Subclasses
 * read their attributes in their constructors and place the frame in updateFrame/centerFrame.
 */
package vng.com.vn.trueid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import vng.com.vn.trueid.views.CardMaskView
import vng.com.vn.trueid.views.CardQRMaskView

abstract class CardBaseView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    var metrics: DisplayMetrics = context.resources.displayMetrics
    var frame = RectF()
    var transparentFrame = RectF()
    var frameDetect = RectF()
    var centerX = 0f
    var centerY = 0f
    var frameWidth = 0f
    var frameHeight = 0f
    /** Inset of the transparent window inside the frame on every side. */
    var transOff = 0f
    var conner: Bitmap? = null
    var connerSize = 0f
    var maskColor: Int = Color.TRANSPARENT
    var dashColor: Int = Color.WHITE
    var cornerColor: Int = Color.WHITE
    var transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var dashPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /** The frame kind the screen asked for (0 = the ID card frame). */
    var frameMode = 0

    /** Centres the frame on (centerX, centerY) and insets the window by transOff. */
    open fun updateFrame() {
        frame = RectF(centerX - frameWidth / 2, centerY - frameHeight / 2, centerX + frameWidth / 2, centerY + frameHeight / 2)
        transparentFrame = RectF(frame.left + transOff, frame.top + transOff, frame.right - transOff, frame.bottom - transOff)
    }

    open fun centerFrame() {
        updateFrame()
        invalidate()
    }

    /** Crops a captured image to the transparent window, scaling view coordinates to the image. */
    open fun cropBitmap(image: Bitmap): Bitmap {
        if (width == 0 || height == 0) return image
        val scaleX = image.width.toFloat() / width
        val scaleY = image.height.toFloat() / height
        return Bitmap.createBitmap(
            image, (transparentFrame.left * scaleX).toInt(), (transparentFrame.top * scaleY).toInt(),
            (transparentFrame.width() * scaleX).toInt(), (transparentFrame.height() * scaleY).toInt()
        )
    }

    @JvmName("applyMaskColor")
    fun setMaskColor(color: Int) {
        maskColor = color
        invalidate()
    }

    @JvmName("applyDashColor")
    fun setDashColor(color: Int) {
        dashColor = color
        dashPaint.color = color
        invalidate()
    }

    @JvmName("applyFrameMode")
    fun setFrameMode(mode: Int) {
        frameMode = mode
        updateFrame()
        invalidate()
    }

    fun setMode(mode: Int) = setFrameMode(mode)

    fun process(image: Bitmap): Bitmap = cropBitmap(image)
}

fun CardMaskView.setRoundRadius(radius: Number) {
    roundRadius = radius.toFloat()
    invalidate()
}

fun CardQRMaskView.setRoundRadius(radius: Number) {
    roundRadius = radius.toFloat()
    invalidate()
}

fun CardMaskView.setUploading(value: Boolean) {
    uploading = value
}
