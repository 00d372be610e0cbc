/*
 * A view drawn over the camera preview that holds graphics in image coordinates and maps them onto
 * the view: setImageSourceInfo records the analysed image's size and mirroring, and the
 * transformation (scale to fill, centred, mirrored when flipped) is recomputed on the next draw.
 * The size fields are written under lock so a draw never sees half an update.
 */
package vn.ai.trueid.sdk.face.present.presentation.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    constructor(context: Context) : this(context, null)

    /** A drawing in image coordinates; translateX/translateY and scale map it onto the view. */
    abstract class Graphic(private val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun scale(imagePixels: Float): Float = imagePixels * overlay.scaleFactor

        fun translateX(x: Float): Float =
            if (overlay.isImageFlipped) overlay.width - (scale(x) - overlay.postScaleWidthOffset)
            else scale(x) - overlay.postScaleWidthOffset

        fun translateY(y: Float): Float = scale(y) - overlay.postScaleHeightOffset

        fun postInvalidate() = overlay.postInvalidate()
    }

    val lock = Any()
    private val graphics = ArrayList<Graphic>()
    var imageWidth = 0
    var imageHeight = 0
    var isImageFlipped = false
    var needUpdateTransformation = true
    var scaleFactor = 1.0f
    var postScaleWidthOffset = 0f
    var postScaleHeightOffset = 0f

    init {
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> needUpdateTransformation = true }
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    fun remove(graphic: Graphic) {
        synchronized(lock) { graphics.remove(graphic) }
        postInvalidate()
    }

    /** The analysed image's size (rotated to upright) and whether the preview mirrors it. */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        require(imageWidth > 0) { "image width must be positive" }
        require(imageHeight > 0) { "image height must be positive" }
        synchronized(lock) {
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            this.isImageFlipped = isFlipped
            needUpdateTransformation = true
        }
        postInvalidate()
    }

    private fun updateTransformationIfNeeded() {
        if (!needUpdateTransformation || imageWidth <= 0 || imageHeight <= 0 || width == 0 || height == 0) return
        val viewAspectRatio = width.toFloat() / height
        val imageAspectRatio = imageWidth.toFloat() / imageHeight
        postScaleWidthOffset = 0f
        postScaleHeightOffset = 0f
        if (viewAspectRatio > imageAspectRatio) {
            // The image is taller than the view: fit the width and crop top and bottom.
            scaleFactor = width.toFloat() / imageWidth
            postScaleHeightOffset = (width.toFloat() / imageAspectRatio - height) / 2
        } else {
            scaleFactor = height.toFloat() / imageHeight
            postScaleWidthOffset = (height.toFloat() * imageAspectRatio - width) / 2
        }
        needUpdateTransformation = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            updateTransformationIfNeeded()
            for (graphic in graphics) graphic.draw(canvas)
        }
    }
}
