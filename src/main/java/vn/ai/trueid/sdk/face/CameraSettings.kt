/*
 * The host's camera settings held by FaceSDK: where shots are stored and the liveness steps in
 * order. CameraXFragment uses the defaults when none are set.
 */
package vn.ai.trueid.sdk.face

data class CameraSettings(
    val storageType: SettingsStorage = SettingsStorage.INTERNAL,
    val steps: List<LivenessStep> = listOf(LivenessStep.STEP_FIRST_CHECK, LivenessStep.STEP_ZOOM_IN, LivenessStep.STEP_ZOOM_OUT)
)
