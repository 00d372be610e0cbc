/*
 * The face liveness overlay: covers the preview with the background colour and cuts an oval window
 * out of it, outlines the oval with paintBox and sweeps a progress arc around it. The zoom-in oval
 * is ovalScale of the view's width (1.3 times as high) with its top at topMarginPercent of the
 * height; scaleAnimator shrinks it to the zoom-out oval and then tells the listener the step is
 * complete. The border takes colorMain once a step passes and colorDefault otherwise, the error
 * colour while an error shows; statusText is written below the oval.
 */
package vn.ai.trueid.sdk.face.present.presentation.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import vn.ai.trueid.sdk.face.LifecycleCallbacks
import vn.ai.trueid.sdk.face.present.domain.configs.SDKConfig

class OverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    constructor(context: Context) : this(context, null)

    var statusText = ""
    var isScanning = false
    var showResult = false
    var isFinished = false
    var hasError = false
    var topMarginPercent = 0.2f
    var ovalScale = 0.82f
    var animatedRect: RectF? = null
    var rectZoomOut: RectF? = null
    var colorMain: Any? = null
    var colorDefault: Any? = null
    private var colorError: String = "#FF0000"
    private var completed = false
    private var progress = 0f
    private var listener: LifecycleCallbacks? = null

    var backgroundPaint = Paint().apply { color = Color.argb(200, 0, 0, 0); style = Paint.Style.FILL }
    var paintBox: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 6f }
    var blurPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER }

    /** Shrinks the oval from the zoom-in size to 70 % of it; at the end the zoom-out step begins. */
    val scaleAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, ZOOM_OUT_RATIO).apply {
        duration = 800
        addUpdateListener { animation ->
            val zoomIn = getRectZoomIn() ?: return@addUpdateListener
            animatedRect = scaled(zoomIn, animation.animatedValue as Float)
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                rectZoomOut = animatedRect
                progress = 0f
                listener?.onStepCompleted()
            }
        })
    }

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
    }

    fun setOnCallbackOverlayListener(listener: LifecycleCallbacks) {
        this.listener = listener
    }

    fun setConfigColor(config: SDKConfig) {
        colorMain = config.primaryColor
        colorDefault = String.format("#%08X", paintBox?.color ?: Color.WHITE)
        colorError = config.errorColor
        progressPaint.color = Color.parseColor(config.primaryColor)
    }

    /** The zoom-in oval's bounds, or null before the view is laid out. */
    fun getRectZoomIn(): RectF? {
        if (width == 0 || height == 0) return null
        val ovalWidth = width * ovalScale
        val ovalHeight = ovalWidth * 1.3f
        val top = height * topMarginPercent
        val left = (width - ovalWidth) / 2
        return RectF(left, top, left + ovalWidth, top + ovalHeight)
    }

    /** Advances the progress arc by a tenth of the circle, up to a full circle. */
    fun updateProgress() {
        progress = (progress + 0.1f).coerceAtMost(1f)
        invalidate()
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
        if (!completed) progress = 0f
        invalidate()
    }

    fun setPassed(passed: Boolean) {
        val color = (if (passed) colorMain else colorDefault) as String?
        if (color != null) paintBox?.color = Color.parseColor(color)
        invalidate()
    }

    fun setError(error: Boolean) {
        hasError = error
        if (error) paintBox?.color = Color.parseColor(colorError)
        invalidate()
    }

    /** Empties the status text and the progress arc. */
    fun clearOverlay() {
        statusText = ""
        progress = 0f
        hasError = false
        invalidate()
        listener?.onOverlayCleared()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val oval = animatedRect ?: getRectZoomIn() ?: return
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        if (isScanning) canvas.drawOval(scaled(oval, 1.04f), blurPaint)
        canvas.drawOval(oval, clearPaint)
        paintBox?.let { canvas.drawOval(oval, it) }
        val shownProgress = if (completed || isFinished) 1f else progress
        if (shownProgress > 0f) {
            progressPaint.strokeWidth = (paintBox?.strokeWidth ?: 6f) * 2
            canvas.drawArc(oval, -90f, 360f * shownProgress, false, progressPaint)
        }
        if (statusText.isNotEmpty()) {
            textPaint.textSize = 16 * resources.displayMetrics.scaledDensity
            canvas.drawText(statusText, width / 2f, oval.bottom + textPaint.textSize * 2, textPaint)
        }
    }

    private fun scaled(rect: RectF, factor: Float): RectF {
        val halfWidth = rect.width() * factor / 2
        val halfHeight = rect.height() * factor / 2
        return RectF(rect.centerX() - halfWidth, rect.centerY() - halfHeight, rect.centerX() + halfWidth, rect.centerY() + halfHeight)
    }

    companion object {
        private const val ZOOM_OUT_RATIO = 0.7f
    }
}
