/*
 * What the liveness screen shows: the status message and the step it belongs to.
 */
package vn.ai.trueid.sdk.face

data class LivenessState(
    val message: String = "",
    val step: LivenessStep = LivenessStep.STEP_FIRST_CHECK
) {
    fun withStatus(message: String, step: LivenessStep): LivenessState = copy(message = message, step = step)

    fun update(message: String, step: LivenessStep): LivenessState = copy(message = message, step = step)
}
