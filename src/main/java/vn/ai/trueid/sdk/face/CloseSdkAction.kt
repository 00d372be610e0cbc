/*
 * Finishes the host activity 200 ms after it is invoked, posting the call to the main looper.
 * Unlike FinishFragmentAction, it does not stop the camera first.
 */
package vn.ai.trueid.sdk.face

import android.os.Handler
import android.os.Looper
import android.util.Log
import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment

internal class CloseSdkAction(private val fragment: CameraXFragment) : () -> Unit {
    override fun invoke() {
        closeSdk()
    }

    private fun closeSdk() {
        Log.e(fragment.TAG, "call closeSDK activity")
        // If the fragment has no activity when the post runs, the finish call does nothing.
        Handler(Looper.getMainLooper()).postDelayed(
            { finishActivity(fragment) },
            DURATION.toLong()
        )
    }

    companion object {
        private const val DURATION = 200
        private fun finishActivity(fragment: CameraXFragment) {
            fragment.activity?.finish()
        }
    }
}
