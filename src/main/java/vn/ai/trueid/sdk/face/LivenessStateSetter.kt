/*
 * Function object that writes each Boolean it receives into the owner's stepFlagState value.
 */
package vn.ai.trueid.sdk.face

class LivenessStateSetter(val owner: LivenessViewModel) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        owner.stepFlagState.value = state
    }
}
