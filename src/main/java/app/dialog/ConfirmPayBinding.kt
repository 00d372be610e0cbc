/*
 * The callback of a PassCodeDialog: gets the passcode the user entered, or the dialog's events
 * ("CLOSE_DIALOG", "BACK_DIALOG") when the dialog was opened with a back button.
 */
package app.dialog

fun interface ConfirmPayBinding {
    fun onEvent(value: String)
}
