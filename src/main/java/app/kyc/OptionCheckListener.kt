/*
 * Keeps SdkState.firstLaunch in step with the fragment's two radio buttons: kind 0 is the left
 * option and sets the flag to true, and any other kind is the right option and sets it to false.
 */
package app.kyc

import android.widget.CompoundButton
import app.cache.SdkState

class OptionCheckListener(private val fragment: KycSelectProfileUploadFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Acting only when the flag really changes breaks the loop that refreshCheckState
                // would start by setting isChecked again, and clearing both paths keeps photos
                // taken for one option out of the other.
                if (isChecked && !SdkState.firstLaunch) {
                    SdkState.firstLaunch = true
                    KycSelectProfileUploadFragment.pathImage1 = ""
                    KycSelectProfileUploadFragment.pathImage2 = ""
                    fragment.refreshCheckState()
                }
            }
            else -> {
                if (isChecked && SdkState.firstLaunch) {
                    SdkState.firstLaunch = false
                    KycSelectProfileUploadFragment.pathImage1 = ""
                    KycSelectProfileUploadFragment.pathImage2 = ""
                    fragment.refreshCheckState()
                }
            }
        }
    }
}
