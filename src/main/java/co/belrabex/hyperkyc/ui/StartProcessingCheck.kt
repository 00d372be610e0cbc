/*
 * Waits for the fragment's failedCheck in a child coroutine and shows its result on the UI thread
 * only if the fragment is still attached.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.utils.extensions.isFragmentAliveAndAttached
import co.belrabex.hyperkyc.utils.extensions.onUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.startProcessingCheck(
    fragment: VideoStatementV2Fragment
) {
    var wasProcessingAlreadyStarted = false
    val failedCheck = async {
        fragment.failedCheck { isProcessingStarted ->
            wasProcessingAlreadyStarted = isProcessingStarted
        }
    }

    // The callback sets the flag before the result arrives; if processing had already started, the
    // result is dropped.
    val check = failedCheck.await()

    if (fragment.isFragmentAliveAndAttached() && !wasProcessingAlreadyStarted) {
        onUI { showCheckResult(check, fragment) }
    }
}
