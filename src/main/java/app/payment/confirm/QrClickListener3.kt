/*
 * Routes clicks on the scan screen by action. Action 0 opens MyQrFragment, 1 closes the activity,
 * 2 opens an image picker, and any other value shows a dialog.
 */
package app.payment.confirm

import android.content.Intent
import android.view.View
import androidx.fragment.app.commit
import app.inapp2.InAppParser
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity

class QrClickListener3(val fragment: ScanQrFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.log("onPress go to myQR")

                fragment.requireActivity().supportFragmentManager.commit {
                    replace(R.id.flow_container, MyQrFragment(), null)
                    // The back stack entry lets the back button return to the scanner instead of
                    // leaving the activity.
                    addToBackStack("myQRFragment")
                }
            }
            1 -> fragment.requireActivity().finish()
            2 -> {
                fragment.log("onPress select image on device")
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                photoPickerIntent.type = "image/*"
                // Launched through the fragment's startForResult so the picked image comes back as
                // an activity result.
                fragment.startForResult.launch(photoPickerIntent)
            }
            else -> {
                // On the non-V2 scanner, codeScanner.k() runs before the dialog opens. V2 only
                // shows the dialog.
                if (!(fragment.requireActivity() as QrCodeActivity).isScanQrV2) {
                    fragment.codeScanner.stopPreview()
                }

                InAppParser.showDialogWithDefaults(fragment.requireContext(),
                    clickListener = ScanDialogClickListener(fragment, 0))
            }
        }

    }
}
