/*
 * Draws a card-capture overlay: a mask color over the whole view, a cleared rounded window, a
 * bordered frame, an optional highlight ring, an upload veil and a dashed corner box.
 * initAttributes reads styled attributes and configUI values, sizes the frame, then calls
 * updateFrame. updateFrame derives frame, transparentFrame and frameDetect from centerX, centerY,
 * frameWidth and frameHeight, and draw reads these rectangles on every invalidate. Setting state
 * or uploading triggers a redraw. cropBitmap maps transparentFrame from view coordinates onto a
 * captured image of any size.
 */
package vng.com.vn.trueid.views

import vng.com.vn.trueid.Helpers2
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import org.json.JSONException
import vng.com.vn.trueid.CardBaseView
import vng.com.vn.trueid.R
import vng.com.vn.trueid.navigation.TrueID

class CardMaskView : CardBaseView {
    @Throws(JSONException::class)
    constructor(context: Context) : this(context, null)

    @Throws(JSONException::class)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @Throws(JSONException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr, 0)
    }

    /**
     * View's four-argument constructor exists only from API 21.
     */
    @TargetApi(21)
    @Throws(JSONException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * When true, draw fills a primary-colored rectangle 10 px outside frame before the window is
     * cleared. What remains visible is a colored ring between transparentFrame and that larger
     * rectangle.
     */
    var state: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * When true, draw lays a half-transparent white veil over the cleared window.
     */
    var uploading: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Used by updateFrame as the width of frameDetect. It stays 0 unless initAttributes ran with
     * attributes.
     */
    private var screenWidth: Int = 0
    internal var roundRadius = 0f

    /**
     * Renders the drawable at its intrinsic size. A drawable without one reports -1, and
     * createBitmap throws for that size.
     */
    fun drawableToBitmap(context: Context, res: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, res)!!
        val option = Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, option)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Covers the whole view, window area included, before the window is cleared.
        canvas.drawColor(maskColor)
        if (state) {
            val paint = Paint()
            // Starts from the resource color when the helper is initialized, otherwise "#1780DE".
            // A configUI "primaryColor" replaces it only if it starts with "#" and has 7 or 9
            // characters. Example: "#FF0000" or "#80FF0000" is used, but "FF0000" or "#F00" falls
            // back to the default.
            paint.color = Color.parseColor(
                Helpers2.run {
                    if (isInitialized()) getActivity().getString(R.color.true_primary_color)
                    else "#1780DE"
                }.let {
                    if (TrueID.configUI.has("primaryColor")) {
                        val colorCode = TrueID.configUI.getString("primaryColor")
                        if (colorCode.startsWith("#") && (colorCode.length == 7 || colorCode.length == 9)) {
                            TrueID.configUI.getString("primaryColor")
                        } else it
                    } else it
                }
            )
            // The 10-unit margin is in pixels, not dp.
            val rect = RectF(
                frame.left - 10, frame.top - 10,
                frame.right + 10,
                frame.bottom + 10
            )
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
        }
        // transparentPaint uses CLEAR, which erases the mask and the highlight inside the window
        // so the content below shows through.
        canvas.drawRoundRect(transparentFrame, roundRadius, roundRadius, transparentPaint)
        // Drawn after the clear so the border stays visible along the window's edge.
        canvas.drawRoundRect(frame, roundRadius, roundRadius, dashPaint)

        if (uploading) {
            val paint = Paint()
            paint.color = Color.WHITE
            paint.alpha = 128
            canvas.drawRoundRect(transparentFrame, roundRadius, roundRadius, paint)
        }

        // Only the presence of conner matters here: draw paints a white dashed box 20 dp in from
        // the frame's lower-left corner. Example: frameWidth 1000 gives a box 250 wide and about
        // 333 tall.
        conner?.let {
            val cornerWidth = frameWidth / 4
            val cornerHeight = cornerWidth * 4 / 3
            val cornerRect = RectF(
                frame.left + Helpers2.dpToPx(20),
                frame.bottom - Helpers2.dpToPx(20) - cornerHeight,
                frame.left + Helpers2.dpToPx(20) + cornerWidth,
                frame.bottom - Helpers2.dpToPx(20)
            )

            val paint = Paint()
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = dashPaint.strokeWidth
            val intervals = floatArrayOf(20F, 20F)
            //An effect object that can be used to create a dashed line
            paint.pathEffect = DashPathEffect(intervals, 0f)
            canvas.drawRoundRect(cornerRect, roundRadius, roundRadius, paint)
        }
    }

    /**
     * This is the same rectangle that cropBitmap cuts out.
     */
    val frameView: RectF
        get() = transparentFrame

    /**
     * Scales each axis on its own, so this must run after layout, when width and height are
     * non-zero. Example: a 1080x1920 image on a 540x960 view gives a scale of 2. A window at (20,
     * 300) sized 500x333 then crops from (40, 600) at 1000x666.
     */
    override fun cropBitmap(image: Bitmap): Bitmap {
        val widthOriginal = image.width
        val heightOriginal = image.height
        val widthFrame = width
        val heightFrame = height
        val scaleX: Float = widthOriginal.toFloat() / widthFrame
        val scaleY: Float = heightOriginal.toFloat() / heightFrame
        val left = transparentFrame.left * scaleX
        val top = transparentFrame.top * scaleY
        val width = transparentFrame.width() * scaleX
        val height = transparentFrame.height() * scaleY
        return Bitmap.createBitmap(image, left.toInt(), top.toInt(), width.toInt(), height.toInt())
    }

    /**
     * The frame is centered on (centerX, centerY) and the window is inset by transOff on every
     * side. frameDetect spans the full screen width and extends frame.left above and below the
     * frame. Example: frame.left 54 puts its top 54 px above frame.top.
     */
    override fun updateFrame() {
        frame = RectF(
            centerX - frameWidth / 2,
            centerY - frameHeight / 2,
            centerX + frameWidth / 2,
            centerY + frameHeight / 2
        )
        transparentFrame = RectF(
            frame.left + transOff,
            frame.top + transOff,
            frame.right - transOff,
            frame.bottom - transOff
        )
        frameDetect = RectF(0F, frame.top - frame.left, screenWidth.toFloat(), frame.bottom + frame.left)
    }

    /**
     * A resource id of 0 or less clears the corner box. Otherwise the image loads and connerSize
     * becomes 14 dp in pixels.
     */
    fun setCornerImage(res: Int) {
        conner = if (res > 0) drawableToBitmap(context, res) else null
        connerSize = if (res > 0) 14 * metrics.density else 0f
        invalidate()
    }

    @SuppressLint("Recycle")
    @Throws(JSONException::class)
    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Without this, Android may skip draw for this view, and no overlay would appear.
        setWillNotDraw(false)
        // The hardware layer gives the view its own buffer, so CLEAR erases only the mask and not
        // the window behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // All setup depends on attributes. A view built with only a Context keeps default sizes,
        // and updateFrame is not called here.
        if (attrs != null) {
            metrics = resources.displayMetrics
            val a: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CardMaskView, defStyleAttr, defStyleRes
            )
            maskColor = a.getColor(R.styleable.CardMaskView_maskColor, ContextCompat.getColor(context, R.color.maskColor))
            dashColor = a.getColor(R.styleable.CardMaskView_dashColor, ContextCompat.getColor(context, R.color.colorPrimary))
            roundRadius = a.getDimension(R.styleable.CardMaskView_radius, 0F)
            centerX = a.getDimension(R.styleable.CardMaskView_centerX, metrics.widthPixels / 2F)
            screenWidth = metrics.widthPixels
            // The value is multiplied by 40, whether it comes from the attribute or the default.
            // The default gives 40% of the height, for example 800 px on a 2000 px screen.
            centerY =
                a.getDimension(R.styleable.CardMaskView_centerY, metrics.heightPixels / 100F) * 40
            val screenHeight = metrics.heightPixels

            transparentPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            dashPaint.style = Paint.Style.STROKE
            dashPaint.color = a.getColor(R.styleable.CardMaskView_dashColor, ContextCompat.getColor(context, R.color.colorPrimary))
            dashPaint.strokeWidth = a.getDimension(R.styleable.CardMaskView_strokeWidth, 5 * metrics.density)
            dashPaint.pathEffect = DashPathEffect(floatArrayOf(0f, 0f), 0f)
            val spacing: Int = if (TrueID.configUI.has("defaultSpacing"))
                TrueID.configUI.getInt("defaultSpacing")
            else
                18
            // Doubled so the spacing applies on both sides of the frame.
            val space: Int = Helpers2.dpToPx(spacing)*2
            // Tablets use two thirds of the screen width; the frame keeps a 1200:800 ratio.
            val frameWidth = (if (TrueID.isTablet) (metrics.widthPixels / 3).toFloat() * 2 else metrics.widthPixels.toFloat()) - space
            // Example: a 1080 px phone at density 3 with spacing 18 gives space 108, so the frame
            // is 972 wide and 648 tall.
            val frameHeight = frameWidth / 1200 * 800
            this.frameWidth =
                a.getDimension(R.styleable.CardMaskView_frameWidth, frameWidth)
            this.frameHeight =
                a.getDimension(R.styleable.CardMaskView_frameHeight, frameHeight)
            // With the default of 0, transparentFrame equals frame.
            transOff = a.getDimension(R.styleable.CardMaskView_transOff, metrics.density * 0)
            cornerColor = a.getColor(R.styleable.CardMaskView_cornerColor, Color.WHITE)
            a.recycle()
            // With opaque white, DST_IN leaves the corner pixels unchanged. Any other color
            // switches to SRC_IN, which recolors the opaque pixels with cornerColor and keeps
            // their shape.
            cornerPaint.colorFilter = PorterDuffColorFilter(cornerColor, PorterDuff.Mode.DST_IN)
            if (cornerColor != Color.WHITE) cornerPaint.colorFilter =
                PorterDuffColorFilter(cornerColor, PorterDuff.Mode.SRC_IN)
            // Must come after the centers, frame sizes, screenWidth and transOff are set, because
            // updateFrame reads all of them.
            updateFrame()
            // This is the default corner image, which setCornerImage can replace or clear.
            conner = drawableToBitmap(context, R.drawable.front_id_frame)
            connerSize = 14 * metrics.density
        }
    }

}
