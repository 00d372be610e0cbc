/*
 * A suspend wrapper that only calls the fragment's startProcessing.
 */
package co.belrabex.hyperkyc.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.startProcessingAfterStop(fragment: VideoStatementV2Fragment) {
    fragment.startProcessing()
}
