/*
 * Builds the camera screen's LivenessViewModel from the SDK's string resources, liveness checks and
 * status-message holder.
 */
package vn.ai.trueid.sdk.face

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val resourcesProvider: StringResolver,
    private val livenessRepository: LivenessRepository<FaceResult>,
    private val statusMessages: ResourceHolder
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LivenessViewModel(resourcesProvider, livenessRepository, statusMessages) as T
}
