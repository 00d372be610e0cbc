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
import android.graphics.Point
import com.google.mlkit.vision.common.InputImage
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay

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
        private set

    override fun setImageProcessor(_faceImageProcessor: PointsListener) {
        imageProcessor = _faceImageProcessor
    }

    override fun detectInImage(image: InputImage): List<Face> = detector.detect(image)

    /** Hands the first face and the positions of its selected landmarks to the listener. */
    override fun onSuccess(results: List<Face>, graphicOverlay: GraphicOverlay) {
        val face = results.firstOrNull()
        val points = ArrayList<Point>()
        face?.let {
            for (type in selectedLandmarks) {
                it.getLandmark(type)?.position?.let { p -> points.add(Point(p.x.toInt(), p.y.toInt())) }
            }
        }
        imageProcessor?.onPoints(face, points)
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
