/*
 * Base of the still-image frame processors: processFrame runs detection on a bitmap unless the
 * processor was released, and hands the results and the overlay to onSuccess. Subclasses say how
 * to detect and what to do with the results, and receive their listener through
 * setImageProcessor.
 */
package vn.ai.trueid.sdk.face

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import java.util.Timer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay

abstract class FrameProcessorBase<T>(protected val context: Context) : FrameProcessor, d2_2 {
    /**
     * Runs detection work on the main looper after the caller returns, so a listener set right
     * after processFrame still gets the result; once stopped (on release) work is dropped.
     */
    class TaskExecutor : Executor {
        val stopped = AtomicBoolean()
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            if (!stopped.get()) handler.post { if (!stopped.get()) command.run() }
        }
    }

    val taskExecutor = TaskExecutor()
    val timer = Timer()
    private var processing = false

    abstract fun setImageProcessor(_faceImageProcessor: PointsListener)

    protected abstract fun detectInImage(image: InputImage): T

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    override fun setListener(listener: PointsListener) = setImageProcessor(listener)

    override fun processFrame(bitmap: Bitmap, graphicOverlay: GraphicOverlay) {
        if (taskExecutor.stopped.get() || processing) return
        processing = true
        taskExecutor.execute {
            try {
                onSuccess(detectInImage(InputImage.fromBitmap(bitmap, 0)), graphicOverlay)
            } catch (e: Exception) {
                Log.e("FrameProcessorBase", "Failed to process the frame", e)
            } finally {
                processing = false
            }
        }
    }

    /** Forgets a frame in progress, so the next one is processed. */
    override fun resetState() {
        processing = false
    }

    override fun release() {
        taskExecutor.stopped.set(true)
        resetState()
        timer.cancel()
    }
}
