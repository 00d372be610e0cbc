/*
 * The steps of one liveness capture: a first check that the face sits in the oval, then the
 * zoom-in shot and the zoom-out shot.
 */
package vn.ai.trueid.sdk.face

enum class LivenessStep { STEP_FIRST_CHECK, STEP_ZOOM_IN, STEP_ZOOM_OUT }
