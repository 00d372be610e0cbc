/*
 * Handles clicks on the profile upload screen, with the mode given at construction choosing the
 * action. Mode 0 calls R() on the activity's fragment manager. Modes 1 and above 2 set the
 * fragment's pending document type and submitting flag, then request the camera permission. Mode 2
 * uploads the two stored image paths through the view model's dispatcher.
 */
package app.kyc

import android.view.View
import constants.KycDocType
import io.sentry.hints.i_2

class KycButtonListener(
    private val fragment: KycSelectProfileUploadFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> fragment.requireActivity().supportFragmentManager.popBackStack()
            1 -> {
                fragment.pendingStatus = KycDocType.CCCD_CMND.value
                fragment.isSubmitting = false
                fragment.launchCameraPermission()
            }
            2 -> {
                val vm = fragment.kycSelectProfileUploadViewModel
                val status = fragment.pendingStatus
                val p1 = KycSelectProfileUploadFragment.pathImage1
                val p2 = KycSelectProfileUploadFragment.pathImage2
                // The upload runs only when i_2.w0 returns true for the view model's activity and
                // 6.
                if (i_2.w0(vm.activity, 6)) {
                    vm.dispatchHolder.uploadIdCard(status, p1, p2, vm.callApiSuccessLiveData)
                }
            }
            else -> with(fragment) {
                // The left radio picks CCCD_CMND with isSubmitting true, otherwise PP with false.
                // binding!! throws if the fragment's binding is null.
                if (binding!!.leftRadio.isChecked) {
                    pendingStatus = KycDocType.CCCD_CMND.value
                    isSubmitting = true
                    launchCameraPermission()
                } else {
                    pendingStatus = KycDocType.PP.value
                    isSubmitting = false
                    launchCameraPermission()
                }
            }
        }
    }
}
