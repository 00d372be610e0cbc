/*
 * Thresholds of the face liveness checks: the eyes must be open at least eyeOpenThreshold, the
 * head's Euler angles must lie in the given ranges, and the face must fill between
 * minFaceRatio and maxFaceRatio of the step's oval width with its centre inside the oval.
 */
package vn.ai.trueid.sdk.face

data class LivenessConfig(
    val eyeOpenThreshold: Float = 0.4f,
    val headEulerX: ClosedFloatingPointRange<Float> = -12f..12f,
    val headEulerY: ClosedFloatingPointRange<Float> = -8f..5f,
    val headEulerZ: ClosedFloatingPointRange<Float> = -8f..8f,
    val minFaceRatio: Float = 0.6f,
    val maxFaceRatio: Float = 1.0f
)
