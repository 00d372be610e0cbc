/*
 * Plays an animated GIF from the raw resource named by the gifSrc attribute, scaled to fit inside
 * the view and centred. The init block reads the attribute and calls loadMovie, which decodes the
 * stream and records the start time. Each onDraw works out the current frame from the time elapsed
 * since then and calls invalidate, so the view keeps redrawing for as long as a movie is loaded.
 */
package vng.com.vn.trueid.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import vng.com.vn.trueid.AppResources

class GifDrawableView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var movie: Movie? = null
    private var movieWidth = 0
    private var movieHeight = 0
    private var startTime: Long = 0
    // A value of -1 means no resource was given, and loadMovie then does nothing.
    private var gifResourceId = -1

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, AppResources.styleable.GifDrawableView, 0, 0)
            try {
                gifResourceId = a.getResourceId(AppResources.styleable.GifDrawableView_gifSrc, -1)
                loadMovie()
            } finally {
                a.recycle()
            }
        }
    }

    fun loadMovie() {
        if (gifResourceId != -1) {
            val inputStream = context.resources.openRawResource(gifResourceId)
            movie = inputStream.use { Movie.decodeStream(it) }
            if (movie != null) {
                movieWidth = movie!!.width()
                movieHeight = movie!!.height()
            }
            // The start time is reset even when decoding returns null.
            startTime = SystemClock.uptimeMillis()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (movie != null) {
            val now = SystemClock.uptimeMillis()
            // A zero duration is replaced by 1000 so the modulo never divides by zero. For
            // example, 2500 ms elapsed with a 1000 ms duration gives frame time 500.
            val relTime = ((now - startTime) % (movie!!.duration().takeIf { it > 0 } ?: 1000)).toInt()
            movie!!.setTime(relTime)

            val canvasWidth = width
            val canvasHeight = height
            val scaleX = canvasWidth / movieWidth.toFloat()
            val scaleY = canvasHeight / movieHeight.toFloat()
            // Taking the smaller scale fits the whole movie inside the view. A 1000x500 view with
            // a 200x200 movie gives scale 2.5, a 500x500 image, dx 250 and dy 0.
            val scale = Math.min(scaleX, scaleY)

            val newWidth = movieWidth * scale
            val newHeight = movieHeight * scale
            val dx = (canvasWidth - newWidth) / 2
            val dy = (canvasHeight - newHeight) / 2

            canvas.save()
            canvas.translate(dx, dy)
            canvas.scale(scale, scale)
            movie!!.draw(canvas, 0f, 0f)
            canvas.restore()

            // Schedules the next draw, which keeps the animation running.
            invalidate()
        }
    }
}
