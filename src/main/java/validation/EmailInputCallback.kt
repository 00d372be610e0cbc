/*
 * Told of each change of the delete-entry dialog's e-mail field: confirm is enabled only while the
 * field holds a valid e-mail address.
 */
package validation

import app.dialog.ActionDialog
import databinding.DialogDeleteEntryBinding

class EmailInputCallback(private val dialog: ActionDialog) {
    fun onEmailChanged(email: String, isValid: Boolean) {
        (dialog.binding as DialogDeleteEntryBinding).btnConfirm.isEnabled = isValid
    }
}
