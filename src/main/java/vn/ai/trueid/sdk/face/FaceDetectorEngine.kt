/*
 * A FrameProcessorBase whose results are lists of ML Kit Faces, backed by a detector built once from
 * fixed FaceDetectorOptions and handing output to a PointsListener set through setImageProcessor.
 */
package vn.ai.trueid.sdk.face

import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

import android.content.Context
import android.util.Log

class FaceDetectorEngine(context: Context) : FrameProcessorBase<List<Face>>(context) {
    val detector: FaceDetector

    val selectedLandmarks: IntArray

    init {
        val options = FaceDetectorOptions.Builder().setMinFaceSize(0.1f).setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL).setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST).build()

        detector = FaceDetection.getClient(options)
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
        detector.close()
    }
}
