/*
 * Shows the transaction-start state only through the loader: the loader appears while loading and
 * hides on failure, where the activity ends with an error (ShowRetryScopeBlock). Success and network
 * failure leave it as it was.
 */
package co.belrabex.hyperkyc.ui

import android.view.View
import co.belrabex.hyperkyc.databinding.HkActivityWorkflowLoadingBinding
import co.belrabex.hyperkyc.ui.models.NetworkUIState
import kotlinx.coroutines.flow.FlowCollector

class StartTransactionCollector(
    private val activity: WorkflowLoadingActivity,
    private val binding: HkActivityWorkflowLoadingBinding
) : FlowCollector<NetworkUIState<ce.m>> {

    override suspend fun emit(value: NetworkUIState<ce.m>) {

        when (value) {
            is NetworkUIState.Loading -> {
                binding.lavWorkflowLoader.visibility = View.VISIBLE
            }
            is NetworkUIState.Success -> Unit
            is NetworkUIState.Failed -> {
                binding.lavWorkflowLoader.visibility = View.GONE
                ShowRetryScopeBlock(activity, null, value.reason)()
            }
            NetworkUIState.NetworkFailure -> Unit
        }
    }
}
