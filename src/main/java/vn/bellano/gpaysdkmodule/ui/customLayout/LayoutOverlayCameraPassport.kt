/*
 * Draws a dimmed overlay over the whole view with a transparent rounded window cut out of it.
 * onDraw fills an offscreen layer with the overlay colour, then clears a rounded rectangle with a
 * CLEAR blend, so the content underneath shows through. typeLayout chooses the window height: true
 * ends the window at height/1.5, false at height/1.9.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import vn.bellano.gpaysdkmodule.R

class LayoutOverlayCameraPassport(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var paint: Paint
    lateinit var rect: Rect
    /**
     * Read on every onDraw, so change it before drawing or invalidate the view afterwards.
     */
    var typeLayout: Boolean = false
    init {
        paint = Paint()
        rect = Rect();
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = ContextCompat.getColor(context, R.color.overlay_color)
        paint.style = Paint.Style.FILL

        val clearPaint = Paint()
        clearPaint.style = Paint.Style.FILL
        // BlendMode needs API 29, so older versions use the equivalent PorterDuff CLEAR xfermode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            clearPaint.blendMode = BlendMode.CLEAR
        } else {
            clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        val rect = RectF(
            0f, 0f, width.toFloat(), height.toFloat()
        )

        // The offscreen layer lets CLEAR erase only the overlay, not what was drawn beneath it.
        canvas.saveLayer(rect, Paint())
        canvas.drawRect(rect, paint)

        if(typeLayout){
            // The window runs from width/20 to width minus width/20. For a 1000x2000 view that is
            // x 50 to 950 and y 500 to about 1333.
            canvas.drawRoundRect(
                RectF(
                    (width/20).toFloat(),
                    (height/4).toFloat(),
                    (width-width/20).toFloat(),
                    (height/1.5).toFloat()
                ),
                24f,  // x-radius corner
                24f,  // y-radius corner
                clearPaint
            )
        }else{
            // This window is shorter: with a height of 2000 px, its bottom is 2000/1.9, about
            // 1052.
            canvas.drawRoundRect(
                RectF(
                    (width/20).toFloat(),
                    (height/4).toFloat(),
                    (width-width/20).toFloat(),
                    (height/1.9).toFloat()
                ),
                24f,  // x-radius corner
                24f,  // y-radius corner
                clearPaint
            )
        }
    }
}
