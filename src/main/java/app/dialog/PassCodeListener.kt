/*
 * Receives the passcode entered in a passcode dialog or screen.
 */
package app.dialog

interface PassCodeListener {
    fun onPasscodeEntered(passcode: String)
}
