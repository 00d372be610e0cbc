/*
 * Stands in for the eKYC SDK's network UI state (HyperKYC, not served): a request is loading,
 * succeeded with its data, failed with the server's reason, or could not reach the network.
 */
package co.belrabex.hyperkyc.ui.models

sealed class NetworkUIState<out T> {
    object Loading : NetworkUIState<Nothing>()
    class Success<T>(val data: T) : NetworkUIState<T>()
    class Failed(val reason: String) : NetworkUIState<Nothing>()
    object NetworkFailure : NetworkUIState<Nothing>()
}
