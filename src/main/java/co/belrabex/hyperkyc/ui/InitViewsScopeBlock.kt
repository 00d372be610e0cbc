/*
 * Invoking it on a scope returns right after launching two child coroutines; that scope, not
 * invoke, waits for the transaction start and the workflow-config load to finish.
 */
package co.belrabex.hyperkyc.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitViewsScopeBlock(private val activity: WorkflowLoadingActivity) {

    // Starts the transaction and loads the workflow config side by side.
    suspend operator fun CoroutineScope.invoke() {
        launch { activity.performStartTransaction() }
        launch { activity.loadWorkflowConfig() }
    }
}
