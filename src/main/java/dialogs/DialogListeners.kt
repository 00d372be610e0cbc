/*
 * What the wallet's shared dialogs (app.inapp2.InAppParser's show* helpers) tell their caller:
 * which button of a message or confirm dialog was pressed, or the end of a status dialog.
 */
package dialogs

interface MessageDialogListener {
    /** The close button or icon was pressed. */
    fun onClose() {}

    /** The accept button was pressed. */
    fun onAccept() {}
}

interface ConfirmDialogListener {
    fun onConfirm() {}

    fun onCancel() {}
}

fun interface StatusDialogListener {
    fun onDismiss()
}
