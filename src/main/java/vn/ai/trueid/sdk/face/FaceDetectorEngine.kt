/*
 * A FrameProcessorBase whose results are lists of T7.a_2, backed by a detector built once from
 * fixed T7.d_2 options and handing output to a PointsListener set through setImageProcessor.
 */
package vn.ai.trueid.sdk.face

import android.content.Context
import android.util.Log

class FaceDetectorEngine(context: Context) : FrameProcessorBase<List<T7.a_2>>(context) {
    val detector: T7.c_2

    val selectedLandmarks: IntArray

    init {
        val options = T7.d_2(0.1f, 2, 2, 1)

        detector = y4.d_2.h(options)
        Log.v("LogTagForTest", "Face detector options: $options")

        selectedLandmarks = intArrayOf(4, 10, 6, 5, 11)
    }

    var imageProcessor: PointsListener? = null

    override fun setImageProcessor(_faceImageProcessor: PointsListener) {
        imageProcessor = _faceImageProcessor
    }

    override fun release() {
        // The executor's stopped flag is set before state is reset, the timer is cancelled and the
        // detector is closed last.
        taskExecutor.stopped.set(true)
        resetState()
        timer.cancel()
        (detector as S7.c_2).close()
    }
}
