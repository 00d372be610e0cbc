/*
 * The SDK's face detector: one ML Kit client (landmarks and classification on, fast mode, faces
 * from a tenth of the image) shared through SharedComponents. detect runs it over a frame and
 * hands the faces to onSuccess, or calls onError when detection fails.
 */
package vn.ai.trueid.sdk.face

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceDetector {
    private val client = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setMinFaceSize(0.1f)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .build()
    )

    fun detect(inputImage: InputImage, onSuccess: (List<Face>) -> Unit, onError: () -> Unit) {
        val faces = try {
            client.detect(inputImage)
        } catch (e: Exception) {
            onError()
            return
        }
        onSuccess(faces)
    }

    fun close() {
        client.close()
    }
}
