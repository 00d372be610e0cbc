/*
 * Told when the close icon of a dialog header (CustomHeaderDialogLayout) is tapped.
 */
package cardinput

interface CloseListener {
    fun onDismiss()
}
