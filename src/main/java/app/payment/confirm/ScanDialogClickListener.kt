/*
 * The button of the QR scanner's help dialog (kind 0): the dialog was opened with the camera
 * paused, so scanning resumes.
 */
package app.payment.confirm

import android.view.View

class ScanDialogClickListener(private val fragment: ScanQrFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.codeScanner.startPreview()
    }
}
