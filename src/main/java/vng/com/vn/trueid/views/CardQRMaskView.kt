/*
 * Draws a scanner overlay: the whole view is filled with a mask colour, a rounded window is
 * cleared out of it, the window is outlined with a stroke, and a corner bitmap is stamped at each
 * of its four corners. initAttributes reads the styled attributes, sets up the paints and frame
 * size, calls updateFrame, then rasterises and recolours the corner bitmap. draw reads the frame,
 * transparentFrame, conner and connerSize values that initialisation leaves in the shared
 * CardBaseView fields. updateFrame depends on centerX, centerY, frameWidth, frameHeight and
 * transOff already being set.
 */
package vng.com.vn.trueid.views

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import vng.com.vn.trueid.AppResources
import vng.com.vn.trueid.CardBaseView
import vng.com.vn.trueid.ThemeColors
import vng.com.vn.trueid.navigation.TrueID

class CardQRMaskView : CardBaseView {
    /**
     * Corner radius in pixels, used for both the cleared window and the outline; the default of 0
     * gives square corners.
     */
    internal var roundRadius = 0f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr, 0)
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Centres frame on (centerX, centerY) and insets transparentFrame by transOff on every side.
     * For example, centerX 540 and frameWidth 600 give left 240 and right 840, and transOff 10
     * narrows this to 250 and 830.
     */
    override fun updateFrame() {
        frame = RectF(centerX-frameWidth/2, centerY-frameHeight/2,
            centerX+frameWidth/2, centerY+frameHeight/2)
        transparentFrame = RectF(frame.left+transOff, frame.top+transOff,
            frame.right-transOff, frame.bottom-transOff)
    }
    @SuppressLint("Recycle")
    fun initAttributes(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Clears the flag that lets the framework skip drawing for this view.
        setWillNotDraw(false)
        // Drawing into an offscreen layer means the CLEAR transfer mode erases only the mask in
        // this layer, so whatever lies behind the view shows through the hole.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // When attrs is null, all of the setup below is skipped, so the paints, sizes and bitmap
        // keep their earlier values.
        if (attrs != null) {
            metrics = resources.displayMetrics

            var typedArray = context!!.obtainStyledAttributes(attrs, AppResources.styleable.CardMaskView
                , defStyleAttr, defStyleRes)
            maskColor = typedArray.getColor(AppResources.styleable.CardMaskView_maskColor, ContextCompat.getColor(context, AppResources.color.maskColor))
            dashColor = typedArray.getColor(AppResources.styleable.CardMaskView_dashColor, ContextCompat.getColor(context, AppResources.color.colorPrimary))

            roundRadius = typedArray.getDimension(AppResources.styleable.CardMaskView_radius, 0f)
            // The default centre comes from the display size, not the view's own size.
            centerX = typedArray.getDimension(AppResources.styleable.CardMaskView_centerX, metrics!!.widthPixels/2F)
            centerY = typedArray.getDimension(AppResources.styleable.CardMaskView_centerY, metrics!!.heightPixels/2F)

            transparentPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            dashPaint.style = Paint.Style.STROKE
            dashPaint.color = typedArray.getColor(AppResources.styleable.CardMaskView_dashColor, ContextCompat.getColor(context, AppResources.color.colorPrimary))
            dashPaint.strokeWidth = typedArray.getDimension(AppResources.styleable.CardMaskView_strokeWidth, 5 * metrics!!.density)
            dashPaint.pathEffect = DashPathEffect(floatArrayOf(0f, 0f), 0f)
            val theme = ThemeColors
            val themeConfig = theme.defaultSpacing
            // Integer division happens before the float multiply. A tablet 1000 px wide gives
            // 1000/3 = 333, then 666f, then 370 after the 5/9 step. A phone 1080 px wide gives
            // 600.
            var frameWidthDefault= if (TrueID.isTablet()) (metrics!!.widthPixels/3*2f) else (metrics!!.widthPixels*1f)
            frameWidthDefault=(frameWidthDefault/9)*5
            frameWidth = typedArray.getDimension(AppResources.styleable.CardMaskView_frameWidth, frameWidthDefault)
            // Height falls back to the same value as width, so the frame is square unless
            // frameHeight is set.
            frameHeight = typedArray.getDimension(AppResources.styleable.CardMaskView_frameHeight, frameWidthDefault)

            transOff = typedArray.getDimension(AppResources.styleable.CardMaskView_transOff, 0F * metrics!!.density)
            cornerColor = typedArray.getColor(AppResources.styleable.CardMaskView_cornerColor, -1)
            typedArray.recycle()
            // With the default of -1, DST_IN uses an opaque colour, which leaves the bitmap's own
            // colours unchanged. Any other cornerColor tints the bitmap through SRC_IN and keeps
            // its alpha. An explicit colour equal to -1 cannot be told apart from the default.
            var color: PorterDuffColorFilter = PorterDuffColorFilter(cornerColor, PorterDuff.Mode.DST_IN)
            if (cornerColor != -1) {
                color = PorterDuffColorFilter(cornerColor, PorterDuff.Mode.SRC_IN)
            }
            cornerPaint.colorFilter = color
            // Must run after the size, centre and inset values above are read.
            updateFrame()

            var drawable: Drawable = ContextCompat.getDrawable(context, AppResources.drawable.true_id_conner)!!
            // Rasterises the drawable at its intrinsic size into an ARGB_8888 bitmap. The !! on
            // the line above throws if the drawable cannot be resolved.
            var bit: Bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            var canvas: Canvas = Canvas(bit)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            conner = bit
            var map = conner
            // Recolour the corner bitmap: its default colour is replaced by the theme's primary colour
            val replaceRGY = Color.parseColor("#FFAF01")
            val replaceRGB = theme.primaryColor
            if (map != null) {
                val bmpWidth = map?.width as Int
                val bmpHeight =  map?.height as Int
                val numBits = bmpWidth * bmpHeight
                var pixels: IntArray = IntArray(numBits)
                map?.getPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight)
                // Only exact ARGB matches are swapped, so anti-aliased edge pixels in nearby
                // shades keep their original colour.
                for (i in 0 until numBits) {
                    pixels[i] = if (pixels[i] == replaceRGY) replaceRGB else pixels[i]
                }
                // A new bitmap with the same config receives the edited pixels and replaces
                // conner.
                map = Bitmap.createBitmap(bmpWidth, bmpHeight, conner!!.config ?: Bitmap.Config.ARGB_8888)
                map!!.setPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight)
            }
            conner = map
            // Corner stamps are 60 dp square, for example 180 px at density 3.
            connerSize = 60 * metrics!!.density
        }
    }
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawColor(maskColor)
        // CLEAR erases the inset rectangle. The stroke on the next line runs around the full
        // frame, leaving a transOff-wide band of mask between the hole and the outline.
        canvas.drawRoundRect(transparentFrame, roundRadius, roundRadius, transparentPaint)
        canvas.drawRoundRect(frame, roundRadius, roundRadius, dashPaint)

        if (conner != null) {
            // Top-left stamp, which reaches connerSize/10 outside the frame and connerSize inside
            // it. With connerSize 180 it spans left-18 to left+180.
            var dest = RectF(frame.left-connerSize/10, frame.top-connerSize/10, frame.left+connerSize, frame.top+connerSize)
            canvas.drawBitmap(conner!!, null, dest, cornerPaint)

            val m = Matrix()
            m.setRotate(90F)

            // A rotated copy is built on every draw. Rotating by 90 degrees turns the top-left art
            // to face the top-right corner.
            var rotatedBitmap = Bitmap.createBitmap(conner!!, 0, 0, conner!!.width, conner!!.height, m, true)
            dest = RectF(frame.right-connerSize, frame.top-connerSize/10, frame.right+connerSize/10, frame.top+connerSize)
            canvas.drawBitmap(rotatedBitmap, null, dest, cornerPaint)

            val m1 = Matrix()
            m1.setRotate(-90F)

            // Rotating by -90 degrees orients the art for the bottom-left corner, and the
            // 180-degree copy below serves the bottom-right.
            rotatedBitmap = Bitmap.createBitmap(conner!!, 0, 0, conner!!.width, conner!!.height, m1, true)
            dest = RectF(frame.left-connerSize/10, frame.bottom-connerSize, frame.left+connerSize, frame.bottom+connerSize/10)
            canvas.drawBitmap(rotatedBitmap, null, dest, cornerPaint)

            val m3 = Matrix()
            m3.setRotate(180F)

            rotatedBitmap = Bitmap.createBitmap(conner!!, 0, 0, conner!!.width, conner!!.height, m3, true)
            dest = RectF(frame.right-connerSize, frame.bottom-connerSize, frame.right+connerSize/10, frame.bottom+connerSize/10)
            canvas.drawBitmap(rotatedBitmap, null, dest, cornerPaint)
        }

    }
}
