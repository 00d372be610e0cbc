/*
 * Stops the camera at once, then finishes the host activity 500 ms later on the main looper.
 */
package vn.ai.trueid.sdk.face

import android.os.Handler
import android.os.Looper
import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment

internal class FinishFragmentAction(private val fragment: CameraXFragment) : () -> Unit {
    override fun invoke() {
        dismissWithDelay()
    }

    private fun dismissWithDelay() {
        fragment.stopCamera()
        // If the fragment has no activity when the post runs, the finish call does nothing.
        Handler(Looper.getMainLooper()).postDelayed({ finishActivity(fragment) }, Companion.DURATION)
    }

    companion object {
        private const val DURATION: Long = 500L
        private fun finishActivity(fragment: CameraXFragment) {
            fragment.activity?.finish()
        }
    }
}
