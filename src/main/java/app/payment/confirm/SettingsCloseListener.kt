/*
 * Implements two dialog close interfaces for a ScanQrFragment, and every action goes through the
 * fragment's host activity, so it must run while the fragment is still attached.
 */
package app.payment.confirm

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.CloseListener
import app.dialog.CancelCloseListener

class SettingsCloseListener(private val fragment: ScanQrFragment, private val mode: Int) :
    CloseListener, CancelCloseListener {

    override fun onClose() {
        // Mode 0 opens the app's system settings page; any other mode closes the screen.
        when(mode) {
            0 -> {
                fragment.log("open setting device")

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: URI scheme points the settings screen at this app's own details
                // page.
                intent.data = Uri.parse("package:" + fragment.requireActivity().packageName)

                fragment.requireActivity().startActivity(intent)
            }
            else ->{
                fragment.requireActivity().finish()
            }
        }

    }

    /**
     * Dismissing ignores mode and always finishes the host activity.
     */
    override fun dismiss() {
        fragment.requireActivity().finish()
    }
}
