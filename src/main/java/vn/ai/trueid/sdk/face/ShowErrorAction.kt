/*
 * Shows an error on the camera screen and restarts the camera after a short pause. It resets the
 * overlay, marks it as in error and redraws it, pauses the camera and displays the message, then
 * calls restartCamera 200 ms later on the main looper.
 */
package vn.ai.trueid.sdk.face

import android.os.Handler
import android.os.Looper
import android.util.Log
import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment

internal class ShowErrorAction(private val fragment: CameraXFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        showError(message)
    }

    private fun showError(message: String?) {
        Log.e(fragment.TAG, "call FaceSDK.showError")
        val viewModel = fragment.livenessViewModel()
        viewModel.resetOverlay()
        // When cameraManager or its overlay is null, the overlay steps are skipped, but the pause
        // and the message still happen.
        val overlayView = viewModel.cameraManager?.overlayView
        overlayView?.setError(true)
        overlayView?.hasError = true

        overlayView?.invalidate()
        fragment.pauseCamera()
        fragment.displayError(message ?: "")
        Handler(Looper.getMainLooper()).postDelayed(
            { restartCamera(fragment) },
            DURATION.toLong()
        )
    }

    companion object {
        private const val DURATION = 200
        private fun restartCamera(fragment: CameraXFragment) {
            fragment.restartCamera()
        }
    }
}
