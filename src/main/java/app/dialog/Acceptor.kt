/*
 * Told when a dialog it was handed to is closed (error dialogs, bank pickers, transfer callbacks).
 */
package app.dialog

interface Acceptor {
    fun onClose()
}
