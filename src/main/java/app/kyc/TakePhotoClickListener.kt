/*
 * Handles the selfie screen's buttons: kind 0 goes back one entry on the back stack, and any other
 * kind takes a photo.
 */
package app.kyc

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dispatch.EditingHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TakePhotoClickListener(private val fragment: KycSelfieFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                fragment.log("onPress take photo")
                fragment.setBackgroundState(true)
                // Loading is shown first, then capture runs on the IO dispatcher in the fragment's
                // lifecycleScope, so it is cancelled if the fragment is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.camera.captureImage(EditingHolder(fragment, 8))
                }
            }
        }
    }
}
