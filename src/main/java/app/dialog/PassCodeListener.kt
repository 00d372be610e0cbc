/*
 * Receives the passcode entered in a passcode dialog or screen.
 */
package app.dialog

fun interface PassCodeListener {
    fun onPasscodeEntered(passcode: String)
}
