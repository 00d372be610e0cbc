/*
 * Told when a dialog is closed; some receivers also act when it is dismissed.
 */
package app.dialog

interface CloseListener {
    fun onClose()

    fun dismiss() {}
}
