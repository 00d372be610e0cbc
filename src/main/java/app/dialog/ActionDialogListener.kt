/*
 * A presenter of an ActionDialog with a confirm and a cancel button.
 */
package app.dialog

interface ActionDialogListener {
    fun onConfirm()

    fun onCancel()
}
