/*
 * Dismiss listener whose mode decides which owner type it serves and what to do on dismiss. Modes
 * 0 and 1 restore the camera screen of KycNationalIdFragment or KycSelfieFragment after the
 * confirm-photo dialog closes. Mode 2 dismisses a ConfirmPhotoDialog, and other modes cancel an
 * OptionsDialog's Timer.
 */
package app.kyc

import android.content.DialogInterface
import android.util.Log
import android.view.View
import app.dialog.ConfirmPhotoDialog
import app.dialog.OptionsDialog
import java.util.Timer

class DialogDismissListener(private val owner: Any, private val mode: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            // The owner is cast by mode, so the mode must match the owner's type or a
            // ClassCastException is thrown.
            0 -> {
                // reTake photo
                val caller = (owner as KycNationalIdFragment)

                caller.binding?.apply {

                    caller.log("onPress reTake photo")
                    Log.e("confirmTakePhotoDialog", "on listener dismiss")

                    closeIcon.visibility = View.VISIBLE
                    // Shows the capture button again and refreshes the camera view so the user can
                    // take the photo again.
                    caller.camera.updateView()
                    titleText.visibility = View.VISIBLE
                }
            }

            1 -> {
                val caller = (owner as KycSelfieFragment)

                caller.binding?.apply {

                    caller.log("onPress retake photo")
                    Log.e("confirmTakePhotoDialog", "on listener dismiss")

                    closeIcon.visibility = View.VISIBLE
                    caller.camera.updateView()
                    titleText.visibility = View.VISIBLE
                }
            }

            // Dismisses the owning dialog.
            2 -> (owner as ConfirmPhotoDialog).dismiss()
            else -> ((owner as OptionsDialog).state as Timer).cancel()
        }
    }
}
