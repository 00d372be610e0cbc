/*
 * Handles button taps on a PassCodeDialog, choosing the action by type and reading and writing the
 * dialog's state through with(dialog). Close and back report CLOSE_DIALOG or BACK_DIALOG only when
 * showBack is true, and in that case callback must be non-null; a null showBack counts as false.
 */
package app.dialog

import android.util.Log
import android.view.View
import app.enums.PassCodeAction

internal class DialogButtonClickListener(
    val dialog: PassCodeDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(dialog) {
            when (type) {

                0 -> { //close dialog
                    if (showBack == true) callback!!.onEvent("CLOSE_DIALOG")
                    dismiss()
                }

                1 -> {
                    if (showBack == true) callback!!.onEvent("BACK_DIALOG")
                    // Backing out of re-entry returns to the flow that started it: ChangePassCode
                    // and ForgotPassCode are kept, anything else becomes CreatePassCode, then the
                    // PIN is cleared and the UI redrawn.
                    if (passCodeType == PassCodeAction.ReInputCreatePassCode) {
                        passCodeType = when (previousType) {
                            PassCodeAction.ChangePassCode -> PassCodeAction.ChangePassCode
                            PassCodeAction.ForgotPassCode -> PassCodeAction.ForgotPassCode
                            else -> PassCodeAction.CreatePassCode
                        }
                        binding.pinEditText.setText("")
                        updateUi()
                    }
                }

                2 -> { //dismiss dialog
                    // Dismisses before onCancel; with no paymentProcessor the tap does nothing.
                    if (paymentProcessor != null) {
                        dismiss()
                        paymentProcessor!!.onCancel()
                    }
                }

                3 -> {
                    // The checkbox toggles before the helper check, so a null biometricHelper
                    // throws after the state has already changed.
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    // the biometric helper must be set here
                    biometricHelper!!
                    Log.e("enable fingerprint", binding.checkBox.isChecked.toString())
                }

                else -> { //dismiss dialog
                    if (paymentProcessor != null) {
                        dismiss()
                        paymentProcessor!!.onCancel()
                    }
                }
            }
        }
    }
}
