/*
 * Click listener for KycNationalIdFragment: mode 0 acts as the back button, and any other mode
 * captures a photo through the fragment's camera.
 */
package app.kyc

import android.view.View
import app.dispatch.EditingHolder

class CameraClickListener(private val owner: KycNationalIdFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.requireActivity().onBackPressed()
            }

            else -> {
                owner.log("onPress take photo")
                // The loading state is turned on before capture starts, so the screen is busy
                // while the image is processed.
                owner.setBackgroundState(true)
                owner.camera.captureImage(EditingHolder(owner, 7))
            }

        }
    }
}
