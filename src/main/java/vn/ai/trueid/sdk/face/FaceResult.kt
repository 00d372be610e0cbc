/*
 * Carries one detected face from one analyzed frame as plain values, together with frame-level
 * data. luminosity is the mean Y-plane brightness (0–255) shared by every face in that frame.
 * imageRect is the frame's crop rectangle.
 */
package vn.ai.trueid.sdk.face

import android.graphics.Rect
import com.google.mlkit.vision.face.FaceLandmark

/**
 * Following ML Kit, trackingId is null unless tracking is enabled, the probabilities are null
 * without classification, and a landmark is null when it was not detected.
 */
data class FaceResult(
    val trackingId: Int?,

    val bounds: Rect,

    /** Head rotation around the X axis, in degrees. */
    val headEulerAngleX: Float,

    /** Head rotation around the Y axis, in degrees. */
    val headEulerAngleY: Float,

    /** Head rotation around the Z axis, in degrees. */
    val headEulerAngleZ: Float,

    /** A value between 0.0 and 1.0 giving a probability that the face is smiling. */
    val smilingProbability: Float?,

    /** A value between 0.0 and 1.0 giving a probability that the face's right eye is open. */
    val rightEyeOpenProbability: Float?,

    /** A value between 0.0 and 1.0 giving a probability that the face's left eye is open. */
    val leftEyeOpenProbability: Float?,

    val luminosity: Float?,

    val imageRect: Rect?,

    val landmarkLeftEye: FaceLandmark?,

    val landmarkRightEye: FaceLandmark?
)
