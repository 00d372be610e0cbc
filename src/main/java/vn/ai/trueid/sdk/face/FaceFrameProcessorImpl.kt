/*
 * Turns CameraX frames into per-face results on a shared flow. execute wraps the frame's media
 * image and rotation into an ML Kit InputImage and passes it to detector. On success, a coroutine
 * in coroutineScope measures the frame's mean Y-plane brightness and maps each face to a
 * FaceResult. It then closes the frame and emits the list to the flow that getSession exposes. The
 * frame stays open until mapping is done, because both the brightness and cropRect are read from
 * it.
 */
package vn.ai.trueid.sdk.face

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceLandmark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class FaceFrameProcessorImpl(
    private val coroutineScope: CoroutineScope,
    private val detector: FaceDetector
) : FaceSessionProvider {
    /**
     * With no replay and no buffer, emit suspends until every current collector takes the list,
     * and a list emitted while nobody collects is lost.
     */
    private val resultFlow = MutableSharedFlow<List<FaceResult>>()

    override fun getSession(): Flow<List<FaceResult>> {
        return resultFlow.asSharedFlow()
    }


    override suspend fun execute(imageProxy: ImageProxy) {
        // A frame with no backing media image is skipped.
        val mediaImage = imageProxy.image ?: return
        val inputImage = InputImage.fromMediaImage(
            mediaImage,
            imageProxy.imageInfo.rotationDegrees
        )
        detector.detect(
            inputImage = inputImage, onSuccess = { face ->
                coroutineScope.launch {
                    prepareResultWithLuminosity(
                        face, imageProxy
                    )
                }
            }, onError = { imageProxy.close() }
        )
    }

    /**
     * Maps the detected faces to [FaceResult]s carrying the frame's average luminosity,
     * closes the frame and emits the results.
     */
    private suspend fun prepareResultWithLuminosity(
        it: List<Face>, imageProxy: ImageProxy
    ) {
        val luminosity = imageProxy.image?.let { image ->
            val buffer = image.planes[0].buffer // Y plane chứa brightness
            // Rewinding makes the read start at position zero, so the whole plane is averaged even
            // if the buffer was read before.
            buffer.rewind()
            val data = ByteArray(buffer.remaining())
            buffer.get(data)

            // Tính average brightness
            var sum = 0.0
            for (value in data) {
                // Kotlin bytes are signed, so masking maps them to 0..255; for example, byte -1
                // becomes 255.
                val luma = value.toInt() and 0xFF
                sum += luma
            }

            // Example: bytes 0 and 255 average to 127.5. An empty plane gives NaN, and a frame
            // without an image gives 0f.
            val avg = if (data.isNotEmpty()) sum / data.size else Double.NaN // float 0f-255f
            avg.toFloat()
        } ?: 0f

        val data = it.map { face ->
            FaceResult(
                trackingId = face.trackingId,
                bounds = face.boundingBox,
                headEulerAngleX = face.headEulerAngleX,
                headEulerAngleY = face.headEulerAngleY,
                headEulerAngleZ = face.headEulerAngleZ,
                smilingProbability = face.smilingProbability,
                rightEyeOpenProbability = face.rightEyeOpenProbability,
                leftEyeOpenProbability = face.leftEyeOpenProbability,
                luminosity = luminosity,
                imageRect = imageProxy.image?.cropRect,
                landmarkLeftEye = face.getLandmark(FaceLandmark.LEFT_EYE),
                landmarkRightEye = face.getLandmark(FaceLandmark.RIGHT_EYE)
            )
        }
        // The frame is closed only after cropRect has been read, and before emit, so a slow
        // collector cannot keep it open.
        imageProxy.close()

        // The Y plane holds the luminance (gray value) of each pixel, like a grayscale image.

        resultFlow.emit(data)
    }

}
