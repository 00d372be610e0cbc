/*
 * Maps each workflow-config fetch state onto the loading screen: the loader, the cancel button,
 * the retry prompt, or leaving the screen. A success hands the config to the activity so it can
 * move on. A failure either ends the activity with code 112 or offers a retry with code 101. A
 * network failure offers a retry with code 111.
 */
package co.belrabex.hyperkyc.ui

import android.view.View
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.databinding.HkActivityWorkflowLoadingBinding
import co.belrabex.hyperkyc.ui.models.NetworkUIState
import kotlinx.coroutines.flow.FlowCollector

class WorkflowConfigCollector(
    private val activity: WorkflowLoadingActivity,
    private val binding: HkActivityWorkflowLoadingBinding
) : FlowCollector<NetworkUIState<WorkflowConfig>> {

    override suspend fun emit(value: NetworkUIState<WorkflowConfig>) {


        when (value) {
            is NetworkUIState.Loading -> {
                activity.showRetry(false)
                // Loading hides the retry and cancel controls, so only the loader shows while the
                // fetch runs.
                binding.lavWorkflowLoader.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.GONE
            }
            is NetworkUIState.Success -> {
                activity.showRetry(false)
                activity.proceedToMainActivity(value.data)
            }
            is NetworkUIState.Failed -> {
                binding.lavWorkflowLoader.visibility = View.GONE
                // Check if it's a data tampering error
                if (value.reason.contains("112")) {
                    activity.finishWithResult(
                        "error",
                        null,
                        112,
                        "Network tampering detected for workflow fetch",
                        true
                    )
                } else {
                    activity.showRetry(
                        true,
                        errorCode = 101,
                        retryError = activity.getString(R.string.hk_workflow_config_load_error)
                    )
                }
            }
            NetworkUIState.NetworkFailure -> {
                binding.lavWorkflowLoader.visibility = View.GONE
                activity.showRetry(
                    true,
                    errorCode = 111,
                    retryError = activity.getString(R.string.hk_api_error_message)
                )
            }
        }
    }
}
