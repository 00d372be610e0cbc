/*
 * Draws a selfie-capture overlay: a full-screen mask with an oval opening, a dashed guide oval, a
 * progress arc, and a green or red ring with an icon once detection succeeds or fails. The
 * constructors call readAttributes, which sizes and positions the frame from the display metrics
 * and styled attributes, builds the paints and places the status icon. Callers drive the view by
 * setting process and status, and both setters invalidate so that onDraw repaints from the shared
 * frame, paints and icon position. centerFrame recomputes the frame and icon position after
 * centerX or centerY change.
 */
package vng.com.vn.trueid.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import vng.com.vn.trueid.AppResources
import vng.com.vn.trueid.CardBaseView
import kotlin.math.sqrt

/**
 * The two- and three-argument constructors chain to the three-argument one, so every constructor
 * path runs readAttributes exactly once.
 */
class SelfieDetectionView : CardBaseView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr = defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    enum class DetectionStatus {Success, Fail, Detecting}

    var screenWidth: Int = 0
    var screenHeight: Int = 0

    private lateinit var linePaint: Paint
    private lateinit var cornerBitmap: Bitmap //Bitmap drawn at each frame corner
    private var iconX: Int = 0
    private var iconY: Int = 0


    private var cornerEnabled: Boolean = false

    /**
     * Progress from 0 to 1 that sets how much of the arc onDraw sweeps. For example, 1.3 is stored
     * as 1.0 and sets status to Success, while -0.2 is stored as 0 and leaves status Detecting.
     */
    var process: Float = 0.0f
        set(value) {
            field = if (value < 0) 0.0f else if (value > 1.0f) 1.0f else value
            // Reaching 1 or more switches to Success, and any lower value forces Detecting, so a
            // Fail status is replaced by the next progress update.
            if (value >= 1.0f) {
                status = DetectionStatus.Success
            } else {
                status = DetectionStatus.Detecting
                invalidate()
            }
        }

    /**
     * The setter repaints immediately, so switching to Success or Fail shows the coloured ring and
     * icon on the next draw.
     */
    var status: DetectionStatus = DetectionStatus.Detecting
    set(value) {
        field = value
        invalidate()
    }

    /**
     * Returns the live frame rectangle rather than a copy, so changes the caller makes to it
     * affect what is drawn.
     */
    fun getDetectFrame():RectF {
        return frame
    }

    /**
     * Determine the center position of the frame.
     *
     */
    override fun centerFrame() {
        // Falls back to the screen centre on an axis when the frame would cross an edge. For
        // example, with a 1080 px wide screen and a 756 px wide frame, centerX 200 gives 200 − 378
        // < 0, so centerX becomes 540.
        if (metrics.widthPixels - centerX < frameWidth / 2 || centerX - frameWidth / 2 < 0) {
            centerX = (metrics.widthPixels * 0.5).toFloat()
        }
        if (metrics.heightPixels - centerY < frameHeight / 2 || centerY - frameHeight / 2 < 0) {
            centerY = (metrics.heightPixels * 0.5).toFloat()
        }

        frame = RectF(centerX - frameWidth / 2, centerY - frameHeight / 2, centerX + frameWidth / 2, centerY + frameHeight / 2)
        // The transparent hole is inset by transOff on every side, so the mask shows as a thin
        // band between the hole and the dashed oval.
        transparentFrame = RectF(frame.left + transOff, frame.top + transOff, frame.right - transOff, frame.bottom - transOff)
        // The icon is anchored at 85% of the frame width, which places it on the upper right of
        // the oval.
        adjustIconPosition((frame.left + frame.width() * 0.85).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A full turn scaled by progress. For example, process 0.25 gives 90°, and since the arc
        // starts at −90° (12 o'clock), it runs clockwise to 3 o'clock.
        val angle = 360 * process

        canvas.drawColor(maskColor) // Lớp phủ toàn bộ màn hình
        canvas.drawOval(transparentFrame, transparentPaint) // Vẽ phần trong suốt cần thiết lập để tạo khung mở cho camera
        canvas.drawOval(frame, dashPaint) // Tạo khung chỉ để người dùng căn chỉnh khuôn mặt
        canvas.drawArc(frame, -90f, angle, false, linePaint) // Vẽ đường biên khung khi camera nhận diện được khuôn mặt
        // Status is read once, so both the ring colour and the icon in this draw come from the
        // same state.
        val currentStatus = status
        val iconSize = 32.0
        // A 32 dp icon is converted to pixels, so at density 3 it is 96 × 96 px.
        val w: Int = (iconSize * metrics.density).toInt()
        val h: Int = (iconSize * metrics.density).toInt()

        val strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 2 * metrics.density

        // The Detecting state draws only the mask, guide and arc, and no ring or icon.
        if (currentStatus == DetectionStatus.Success) {
            strokePaint.color = Color.GREEN
            canvas.drawOval(frame, strokePaint)
            // The icon is drawn centred on iconX and iconY, the point on the top half of the oval
            // that adjustIconPosition computed.
            val statusIconBitmap = BitmapFactory.decodeResource(this.resources, AppResources.drawable.true_id_icon_verified).copy(Bitmap.Config.ARGB_8888, true)
            val scaledIcon = Bitmap.createScaledBitmap(statusIconBitmap, w, h, true)
            canvas.drawBitmap(scaledIcon, (iconX - scaledIcon.width / 2).toFloat(), (iconY - scaledIcon.height / 2).toFloat(), null)
        } else if (currentStatus == DetectionStatus.Fail) {
            strokePaint.color = Color.RED
            canvas.drawOval(frame, strokePaint)
            val statusIconBitmap = BitmapFactory.decodeResource(this.resources, AppResources.drawable.true_id_icon_failed).copy(Bitmap.Config.ARGB_8888, true)
            val scaledIcon = Bitmap.createScaledBitmap(statusIconBitmap, w, h, true)
            canvas.drawBitmap(scaledIcon, (iconX - scaledIcon.width / 2).toFloat(), (iconY - scaledIcon.height / 2).toFloat(), null)
        }

        // cornerBitmap is loaded only when cornerEnabled is true, so this check must run before
        // any access to it.
        if (cornerEnabled) {
            val iconSize = 14.toFloat()
            val w: Int = (iconSize * metrics.density).toInt()
            val h: Int = (iconSize * metrics.density).toInt()
            // One 14 dp marker is rotated for each corner: unrotated at top left, 90° at top
            // right, −90° at bottom left and 180° at bottom right. Each copy is centred on a
            // corner of the frame's bounding rectangle.
            val scaledBitmap = Bitmap.createScaledBitmap(cornerBitmap, w, h, true)
            //Vẽ góc trái trên
            canvas.drawBitmap(scaledBitmap, frame.left - scaledBitmap.width / 2, frame.top - scaledBitmap.height / 2, cornerPaint)
            //Vẽ góc phải trên
            var matrix = Matrix()
            matrix.setRotate(90.toFloat())
            var rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
            canvas.drawBitmap(rotatedBitmap, (frame.left - scaledBitmap.width / 2) + frame.width(), frame.top - scaledBitmap.height / 2, cornerPaint)
            //Vẽ góc trái dưới
            matrix = Matrix()
            matrix.setRotate(-90.toFloat())
            rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
            canvas.drawBitmap(rotatedBitmap, frame.left - scaledBitmap.width / 2, (frame.top - scaledBitmap.height / 2) + frame.height(), cornerPaint)
            //Vẽ góc phải dưới
            matrix = Matrix()
            matrix.setRotate(180.toFloat())
            rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
            canvas.drawBitmap(rotatedBitmap, ((frame.left - scaledBitmap.width / 2).toInt() + frame.width()).toFloat(), ((frame.top - scaledBitmap.height / 2).toInt() + frame.height()).toFloat(), cornerPaint)
        }
    }

    /**
     * Takes a candidate x for the status icon, falls back to 90% of the frame width if x lies
     * outside the frame's horizontal span on a centred layout, and then finds the y on the oval's
     * outline.
     */
    private fun adjustIconPosition(x: Int) {
        val h = frame.height().toDouble()
        val w = frame.width().toDouble()
        val ox = frame.centerX().toDouble()
        val oy = frame.centerY().toDouble()

        iconX = x

        // iconY solves the ellipse equation for the upper branch. At 85% of the width, iconX − ox
        // = 0.35w, so the root is √(1 − 0.49) ≈ 0.714, and iconY ≈ oy − 0.714·h/2.
        if ((metrics.widthPixels - frame.width()) / 2f > x) {
            iconX = (frame.left + frame.width() * 0.9).toInt()
        } else if ((metrics.widthPixels - frame.width()) / 2f + frame.width() < x) {
            iconX = (frame.left + frame.width() * 0.9).toInt()
        }

        // Upper point of the frame ellipse at iconX
        iconY = (-sqrt((1 - (iconX - ox) * (iconX - ox) / ((w / 2) * (w / 2))) * (h / 2) * (h / 2)) + oy).toInt()
    }


    /**
     * Load the view attributes and set up the paints and the frame
     *
     * @param context Context
     * @param attributeSet AttributeSet
     * @param defStyleAttr Def attribute
     * @param defStyleRes Def resource
     */
    @SuppressLint("Recycle")
    private fun readAttributes(context: Context, attributeSet: AttributeSet?, @AttrRes defStyleAttr: Int = 0, @StyleRes defStyleRes: Int = 0) {
        // Makes sure onDraw is called. The hardware layer lets the CLEAR-mode paint erase the mask
        // colour inside the oval instead of leaving a black hole.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // The attribute array is read throughout this method and is recycled once the last
        // attribute has been read.
        val typedArray = context.obtainStyledAttributes(attributeSet, AppResources.styleable.FaceDetectionView, defStyleAttr, defStyleRes)
        metrics = resources.displayMetrics

        maskColor = typedArray.getInt(AppResources.styleable.FaceDetectionView_maskColor, resources.getColor(AppResources.color.maskColor))

        // The CLEAR xfermode erases whatever lies beneath the shape it draws, and onDraw uses this
        // to cut the camera opening into the mask.
        transparentPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        dashPaint.run {
            style = Paint.Style.STROKE
            color = typedArray.getInt(AppResources.styleable.FaceDetectionView_dashColor, resources.getColor(AppResources.color.cardBgColor))
            strokeWidth = typedArray.getDimension(AppResources.styleable.FaceDetectionView_strokeWidth, 1 * metrics.density)
            pathEffect = DashPathEffect(floatArrayOf(20.toFloat(), 20.toFloat()), 0f)
        }

        linePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = typedArray.getInt(AppResources.styleable.FaceDetectionView_foundColor, Color.GREEN) //Default color is green
            strokeWidth = 2 * metrics.density
        }

        cornerColor = typedArray.getColor(AppResources.styleable.FaceDetectionView_cornerColor, Color.WHITE)
        // With DST_IN and opaque white, the corner bitmap keeps its own pixels. Any other colour
        // switches to SRC_IN, which tints the bitmap's opaque area with cornerColor.
        var colorFilter = PorterDuffColorFilter(cornerColor, PorterDuff.Mode.DST_IN) // Default color is white
        if (cornerColor != Color.WHITE) {
            colorFilter = PorterDuffColorFilter(cornerColor, PorterDuff.Mode.SRC_IN)
        }
        cornerPaint.colorFilter = colorFilter

        cornerEnabled = typedArray.getBoolean(AppResources.styleable.FaceDetectionView_corner, false)
        if (cornerEnabled) {
            cornerBitmap = BitmapFactory.decodeResource(resources, AppResources.drawable.true_id_conner)
        }
        //Frame size and position
        frameWidth = (metrics.widthPixels * 0.7).toFloat()
        // The frame is 70% of the screen width, with a height 1.4 times that width. For example,
        // 1080 px gives a frame of 756 × 1058.4 px.
        frameHeight = (frameWidth * 1.4).toFloat()

        // Attribute values are dimensions in pixels, and the defaults are the screen centre.
        centerX = typedArray.getDimension(AppResources.styleable.FaceDetectionView_centerX, (metrics.widthPixels * 0.5).toFloat())
        centerY = typedArray.getDimension(AppResources.styleable.FaceDetectionView_centerY, (metrics.heightPixels * 0.5).toFloat())

        // These are the same edge checks as in centerFrame, so the first layout uses the same
        // fallback to the screen centre.
        if (metrics.widthPixels - centerX < frameWidth / 2 || centerX - frameWidth / 2 < 0) {
            centerX = (metrics.widthPixels * 0.5).toFloat()
        }
        if (metrics.heightPixels - centerY < frameHeight / 2 || centerY - frameHeight / 2 < 0) {
            centerY = (metrics.heightPixels * 0.5).toFloat()
        }


        // The frame must be set before transparentFrame and adjustIconPosition, because both read
        // it.
        frame = RectF(centerX - frameWidth / 2, centerY - frameHeight / 2, centerX + frameWidth / 2, centerY + frameHeight / 2)
        transOff = typedArray.getDimension(AppResources.styleable.FaceDetectionView_transOff, 6.toFloat() * metrics.density)
        typedArray.recycle()
        transparentFrame = RectF(frame.left + transOff, frame.top + transOff, frame.right - transOff, frame.bottom - transOff)

        // This uses the same 85% anchor as centerFrame, so the icon sits in the same place before
        // and after recentring.
        adjustIconPosition((frame.left + frame.width() * 0.85).toInt())
    }
}
