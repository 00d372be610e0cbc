/*
 * Told when a dialog it was handed to is closed (error dialogs, bank pickers, transfer callbacks);
 * an ErrorListener, so the shared error dialog takes it as its listener.
 */
package app.dialog

interface Acceptor : ErrorListener {
    override fun onClose()
}
