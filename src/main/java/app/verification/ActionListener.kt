/*
 * The confirm button of a photo-confirmation sheet (ActionDialog type 2, set as its
 * confirmListener): the photo just taken is accepted and handed on.
 */
package app.verification

import app.dialog.ConfirmCallback

interface ActionListener : ConfirmCallback {
    fun onSelectPhoto()

    override fun onConfirm() = onSelectPhoto()
}
