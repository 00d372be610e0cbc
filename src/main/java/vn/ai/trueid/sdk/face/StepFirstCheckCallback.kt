/*
 * Handles status for the first positioning check. Any hint other than WITHIN is shown as a new
 * state tagged STEP_FIRST_CHECK, while WITHIN leaves the current state unchanged.
 */
package vn.ai.trueid.sdk.face

import android.util.Log

class StepFirstCheckCallback(private val viewModel: LivenessViewModel) : (ScanHint) -> Unit {
   override fun invoke(status: ScanHint) {
       Log.d(viewModel.tag, "checkStep  STEP_FIRST_CHECK $status")

       if (status !== ScanHint.WITHIN) {
           Log.d(viewModel.tag, "checkStep  STEP_FIRST_CHECK status != StateFaceWithOval.WITHIN")
           val newState = viewModel.state2.withStatus(
               viewModel.getStatusMessage(status),
               LivenessStep.STEP_FIRST_CHECK
           )
           viewModel.mutableState.setValue(newState)
       }
    }
}
